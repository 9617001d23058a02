/*
 * Fills the injectable fields of a CircleFeedCompose from eight stored providers. injectMembers
 * first sets five fields through BaseFragment_MembersInjector's helpers, then sets this type's own
 * three fields through the static inject helpers below. Each provider is asked once per
 * injectMembers call. create only wraps the constructor.
 */
package org.valnoria.gliv.ux.circle.feed;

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

public final class CircleFeedCompose_MembersInjector implements MembersInjector<CircleFeedCompose> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  /**
   * ExternalIntents is supplied twice: this provider feeds the base helper injectIntents, while
   * externalIntentsProvider feeds the externalIntents field.
   */
  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Argument order fixes which provider feeds which field. The two ExternalIntents providers share
   * a type, so swapping them would still compile.
   */
  public CircleFeedCompose_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<CircleApi> circleApiProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.circleApiProvider = circleApiProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<CircleFeedCompose> create(
      Provider<Analytics> analyticsProvider, Provider<InternalDeepLinks> deepLinksProvider,
      Provider<ExternalIntents> intentsProvider, Provider<NavApi> navApiProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<CircleApi> circleApiProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<UserManager> userManagerProvider) {
    return new CircleFeedCompose_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, circleApiProvider, externalIntentsProvider, userManagerProvider);
  }

  /**
   * The base-class helpers run before the fields of this type are set. If a provider throws, the
   * fields after it are left unset, and those before it keep their new values.
   */
  @Override
  public void injectMembers(CircleFeedCompose instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectCircleApi(instance, circleApiProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * These static helpers write the fields directly, so they can be used without an injector
   * instance. The fields must stay non-private for these assignments to compile.
   */
  public static void injectCircleApi(CircleFeedCompose instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  public static void injectExternalIntents(CircleFeedCompose instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectUserManager(CircleFeedCompose instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
