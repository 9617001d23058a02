/*
 * Fills the dependency fields of a CloudMessagingService that already exists; it never creates the
 * service. Seven providers are kept in final fields. injectMembers reads each one once and writes
 * the results, one per field, through static injectX helpers. The helpers assign fields on the
 * instance directly, so those fields must be visible to this class, which sits in the same
 * package. Each helper can also be called alone to set or replace a single field.
 */
package org.valnoria.gliv.service;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.notifier.AdministrativeNotifier;
import org.valnoria.gliv.model.notifier.CircleNotifier;
import org.valnoria.gliv.model.notifier.SetupNotifier;
import org.valnoria.gliv.model.webservice.push.TokenManager;

public final class CloudMessagingService_MembersInjector implements MembersInjector<CloudMessagingService> {
  private final Provider<AdministrativeNotifier> administrativeNotifierProvider;

  private final Provider<Application> appProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<CircleNotifier> circleNotifierProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<SetupNotifier> setupNotifierProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * The constructor and create() take the seven providers in the same order that injectMembers
   * uses them.
   */
  public CloudMessagingService_MembersInjector(
      Provider<AdministrativeNotifier> administrativeNotifierProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<CircleNotifier> circleNotifierProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<SetupNotifier> setupNotifierProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.administrativeNotifierProvider = administrativeNotifierProvider;
    this.appProvider = appProvider;
    this.circleApiProvider = circleApiProvider;
    this.circleNotifierProvider = circleNotifierProvider;
    this.prefsProvider = prefsProvider;
    this.setupNotifierProvider = setupNotifierProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<CloudMessagingService> create(
      Provider<AdministrativeNotifier> administrativeNotifierProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<CircleNotifier> circleNotifierProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<SetupNotifier> setupNotifierProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new CloudMessagingService_MembersInjector(administrativeNotifierProvider, appProvider, circleApiProvider, circleNotifierProvider, prefsProvider, setupNotifierProvider, tokenManagerProvider);
  }

  @Override
  public void injectMembers(CloudMessagingService instance) {
    // Fields are set one after another in a fixed order. If a provider throws partway through, the
    // fields before it are already assigned and the rest keep their old values.
    injectAdministrativeNotifier(instance, administrativeNotifierProvider.get());
    injectApp(instance, appProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectCircleNotifier(instance, circleNotifierProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSetupNotifier(instance, setupNotifierProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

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

  public static void injectPrefs(CloudMessagingService instance, DevicePrefsApi prefs) {
    // The target field is called prefs but holds a DevicePrefsApi.
    instance.prefs = prefs;
  }

  public static void injectSetupNotifier(CloudMessagingService instance,
      SetupNotifier setupNotifier) {
    instance.setupNotifier = setupNotifier;
  }

  public static void injectTokenManager(CloudMessagingService instance, TokenManager tokenManager) {
    // Assigned last, so anything reading tokenManager during injection sees its previous value.
    instance.tokenManager = tokenManager;
  }
}
