/*
 * Fills the injectable fields of a ViewEventFragment. Analytics and prefs go through the static
 * setters of BaseFragment_MembersInjector, and externalIntents is written straight into the
 * fragment's own field. The three providers are fixed at construction, and each is queried once
 * per injectMembers call.
 */
package org.valnoria.gliv.ux.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.app.ExternalIntents;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class ViewEventFragment_MembersInjector implements MembersInjector<ViewEventFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public ViewEventFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  public static MembersInjector<ViewEventFragment> create(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<ExternalIntents> externalIntentsProvider) {
    return new ViewEventFragment_MembersInjector(analyticsProvider, prefsProvider, externalIntentsProvider);
  }

  @Override
  public void injectMembers(ViewEventFragment instance) {
    // Base-class fields are set first, then the fragment's own field. Each get() may return a new
    // or shared instance depending on how the binding is scoped.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  /**
   * Writes the field directly, so externalIntents must not be private and must stay reachable from
   * this package.
   */
  public static void injectExternalIntents(ViewEventFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
