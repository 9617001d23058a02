/*
 * Fills the injectable fields of a CirclesCompose object from seven Providers that are stored at
 * construction. injectMembers first passes five values to the BaseFragment_MembersInjector
 * helpers, then sets circleApi and userManager through the two static helpers of this class. Each
 * Provider is asked for a value on every injectMembers call, so whether the same object is reused
 * across calls depends on how that Provider is bound. The static inject methods can also be called
 * alone to set a single field.
 */
package org.valnoria.gliv.ux.circle.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CirclesCompose_MembersInjector implements MembersInjector<CirclesCompose> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public CirclesCompose_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<CircleApi> circleApiProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.circleApiProvider = circleApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Wraps the constructor and returns the result as the MembersInjector interface, so callers
  // depend only on that type.
  public static MembersInjector<CirclesCompose> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<CircleApi> circleApiProvider, Provider<UserManager> userManagerProvider) {
    return new CirclesCompose_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, circleApiProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(CirclesCompose instance) {
    // Fields declared by the base fragment are filled first by that class's own helpers, then the
    // two CirclesCompose fields; Provider.get calls happen in this order.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  // Writes the field directly, so circleApi on CirclesCompose must be visible from this package;
  // there is no null check, so a null argument is stored as it is.
  public static void injectCircleApi(CirclesCompose instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  // Same direct assignment as injectCircleApi, so userManager must also be reachable from this
  // package, and null is stored without any check.
  public static void injectUserManager(CirclesCompose instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
