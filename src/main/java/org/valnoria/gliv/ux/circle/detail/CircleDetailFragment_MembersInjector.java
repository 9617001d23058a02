/*
 * Fills the injected fields of an existing CircleDetailFragment from three providers kept at
 * construction. injectMembers resolves analytics and prefs and hands them to
 * BaseFragment_MembersInjector, then sets externalIntents through this class's static setter.
 */
package org.valnoria.gliv.ux.circle.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.app.ExternalIntents;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class CircleDetailFragment_MembersInjector implements MembersInjector<CircleDetailFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public CircleDetailFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  public static MembersInjector<CircleDetailFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new CircleDetailFragment_MembersInjector(analyticsProvider, prefsProvider, externalIntentsProvider);
  }

  @Override
  public void injectMembers(CircleDetailFragment instance) {
    // The two base-class fields are set before the fragment's own field. Each provider is asked
    // once per call, so repeated injection overwrites all three fields.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  /**
   * This is a direct field write with no check, and it can be used without an injector instance.
   */
  public static void injectExternalIntents(CircleDetailFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
