/*
 * Fills the dependency fields of a SelectCirclesCompose from six providers that the constructor
 * stores. On each call, injectMembers pulls one value from each provider. It hands the five shared
 * fields to the static setters of BaseFragment_MembersInjector, then sets userManager through this
 * class's own static setter. create is a static shortcut for the constructor. injectUserManager
 * can also be called on its own to set just that one field.
 */
package org.valnoria.gliv.ux.share;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class SelectCirclesCompose_MembersInjector implements MembersInjector<SelectCirclesCompose> {
  /**
   * Providers are only stored here, and none is asked for a value until injectMembers runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  public SelectCirclesCompose_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SelectCirclesCompose> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<UserManager> userManagerProvider) {
    return new SelectCirclesCompose_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SelectCirclesCompose instance) {
    // Calling injectMembers again on the same instance asks every provider again, in this fixed
    // order, and overwrites the fields with whatever they return.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Writes the field directly, so userManager must be visible from this package, and a null
   * argument is stored as is.
   */
  public static void injectUserManager(SelectCirclesCompose instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
