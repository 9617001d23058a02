/*
 * Fills the injectable fields of a CirclesSetupFragment from seven providers. injectMembers first
 * sets the five fields declared for BaseFragment through the static helpers of
 * BaseFragment_MembersInjector. It then sets the fragment's own externalIntents and remoteConfig
 * through this class's static helpers. Each call pulls a fresh value from every provider, so
 * injecting the same fragment twice reassigns all seven fields.
 */
package org.valnoria.gliv.ux.circle.setup;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class CirclesSetupFragment_MembersInjector implements MembersInjector<CirclesSetupFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<InternalDeepLinks> deepLinksProvider;

  private final Provider<ExternalIntents> intentsProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  /**
   * This is a second ExternalIntents provider, separate from intentsProvider. intentsProvider
   * feeds the base-class field and this one feeds the fragment's own externalIntents field;
   * whether both give the same object depends on the binding's scope.
   */
  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public CirclesSetupFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinksProvider = deepLinksProvider;
    this.intentsProvider = intentsProvider;
    this.navApiProvider = navApiProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<CirclesSetupFragment> create(Provider<Analytics> analyticsProvider,
      Provider<InternalDeepLinks> deepLinksProvider, Provider<ExternalIntents> intentsProvider,
      Provider<NavApi> navApiProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new CirclesSetupFragment_MembersInjector(analyticsProvider, deepLinksProvider, intentsProvider, navApiProvider, prefsProvider, externalIntentsProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(CirclesSetupFragment instance) {
    // BaseFragment_MembersInjector assigns the inherited fields from its own package, so this
    // class, which sits in a different package, needs no direct access to them.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectDeepLinks(instance, deepLinksProvider.get());
    BaseFragment_MembersInjector.injectIntents(instance, intentsProvider.get());
    BaseFragment_MembersInjector.injectNavApi(instance, navApiProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Assigns the field directly, so externalIntents cannot be private. Being public static, the
   * method can also be called without an injector instance.
   */
  public static void injectExternalIntents(CirclesSetupFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Like injectExternalIntents, writes the field directly and returns nothing, so the last value
   * injected wins.
   */
  public static void injectRemoteConfig(CirclesSetupFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
