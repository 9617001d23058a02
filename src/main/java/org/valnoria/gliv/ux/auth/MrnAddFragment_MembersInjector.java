/*
 * Fills every injected field of an MrnAddFragment: five inherited from BaseFragment and three of
 * its own. injectMembers first sets the inherited fields through BaseFragment_MembersInjector's
 * static setters, in that class's order. It then sets externalIntents, remoteConfig and
 * userManager through this class's setters. All eight providers arrive through create or the
 * constructor and are read once per injectMembers call.
 */
package org.valnoria.gliv.ux.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class MrnAddFragment_MembersInjector implements MembersInjector<MrnAddFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  /**
   * This is a second ExternalIntents provider, kept apart from intentsProvider. The inherited
   * intents field and this class's externalIntents field are filled from different providers, so
   * they hold the same object only when both providers return it.
   */
  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public MrnAddFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MrnAddFragment> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    // Order matters here: intentsProvider and externalIntentsProvider share a type, so swapping
    // them would still compile but would feed each field from the other's provider.
    return new MrnAddFragment_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, externalIntentsProvider, remoteConfigProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(MrnAddFragment instance) {
    // Inherited fields are set before the subclass's own, so every BaseFragment field is already
    // in place by the time externalIntents is assigned.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // These setters write MrnAddFragment's fields directly, so those fields must be reachable from
    // this package, and no null check is made.
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectExternalIntents(MrnAddFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectRemoteConfig(MrnAddFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUserManager(MrnAddFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
