/*
 * Fills the injectable fields of an existing CloudMessagingService instance rather than
 * constructing one. Seven providers are held. injectMembers reads each provider once and hands the
 * value to a matching static inject method, which assigns one field directly. The static methods
 * can also be used alone to set a single field on an instance. Because these are direct field
 * writes from another class, the target fields cannot be private in CloudMessagingService.
 */
package org.valnoria.gliv.model.ws.push;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.notify.AdministrativeNotifier;
import org.valnoria.gliv.mgr.notify.CircleNotifier;
import org.valnoria.gliv.mgr.notify.SetupNotifier;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.pref.Prefs;

public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  private final Provider<AdministrativeNotifier> administrativeNotifierProvider;

  private final Provider<Application> appProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<CircleNotifier> circleNotifierProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SetupNotifier> setupNotifierProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public CloudMessagingService_MembersInjector(
      Provider<AdministrativeNotifier> administrativeNotifierProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<CircleNotifier> circleNotifierProvider, Provider<Prefs> prefsProvider,
      Provider<SetupNotifier> setupNotifierProvider, Provider<TokenManager> tokenManagerProvider) {
    this.administrativeNotifierProvider = administrativeNotifierProvider;
    this.appProvider = appProvider;
    this.circleApiProvider = circleApiProvider;
    this.circleNotifierProvider = circleNotifierProvider;
    this.prefsProvider = prefsProvider;
    this.setupNotifierProvider = setupNotifierProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type instead of the concrete class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<CloudMessagingService> create(
      Provider<AdministrativeNotifier> administrativeNotifierProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<CircleNotifier> circleNotifierProvider, Provider<Prefs> prefsProvider,
      Provider<SetupNotifier> setupNotifierProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new CloudMessagingService_MembersInjector(administrativeNotifierProvider, appProvider, circleApiProvider, circleNotifierProvider, prefsProvider, setupNotifierProvider, tokenManagerProvider);
  }

  /**
   * The instance passed in has already been constructed. Injection happens afterwards, so code in
   * its constructor cannot see any of these values.
   */
  @Override
  public void injectMembers(CloudMessagingService instance) {
    // Fields are set in a fixed order, with one provider read per field. If a provider throws, the
    // earlier fields stay assigned and the later ones are left untouched.
    injectAdministrativeNotifier(instance, administrativeNotifierProvider.get());
    injectApp(instance, appProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectCircleNotifier(instance, circleNotifierProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSetupNotifier(instance, setupNotifierProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  /**
   * Each inject method overwrites its field without any check, so a null argument is stored as
   * null.
   */
  public static void injectAdministrativeNotifier(CloudMessagingService instance,
      AdministrativeNotifier administrativeNotifier) {
    instance.administrativeNotifier = administrativeNotifier;
  }

  public static void injectApp(CloudMessagingService instance, Application app) {
    instance.app = app;
  }

  public static void injectCircleApi(CloudMessagingService instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  public static void injectCircleNotifier(CloudMessagingService instance,
      CircleNotifier circleNotifier) {
    instance.circleNotifier = circleNotifier;
  }

  public static void injectPrefs(CloudMessagingService instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSetupNotifier(CloudMessagingService instance,
      SetupNotifier setupNotifier) {
    instance.setupNotifier = setupNotifier;
  }

  /**
   * TokenManager is in this same package, which is why it needs no import here.
   */
  public static void injectTokenManager(CloudMessagingService instance,
      TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
