/*
 * Fills a TagFragment's injectable fields from three Providers. Analytics and prefs are set
 * through BaseFragment_MembersInjector's static helpers, while remoteConfig is assigned by this
 * class's own static helper. The static create only pairs the Providers with a new injector, and
 * nothing is resolved until injectMembers runs.
 */
package org.valnoria.gliv.ux.note.tag;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class TagFragment_MembersInjector implements MembersInjector<TagFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public TagFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<TagFragment> create(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new TagFragment_MembersInjector(analyticsProvider, prefsProvider, remoteConfigProvider);
  }

  /**
   * Each call fetches fresh values from the Providers, so injecting the same fragment twice
   * replaces the earlier references. The two BaseFragment helpers run before remoteConfig is set.
   */
  @Override
  public void injectMembers(TagFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Assigns the field directly, so TagFragment.remoteConfig must be accessible from this package.
   * A null argument is stored as is.
   */
  public static void injectRemoteConfig(TagFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
