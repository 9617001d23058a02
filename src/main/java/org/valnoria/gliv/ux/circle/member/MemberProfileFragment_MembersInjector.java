/*
 * Fills the injectable fields of a MemberProfileFragment from three providers. injectMembers first
 * sets the analytics and prefs fields through BaseFragment_MembersInjector, then sets this class's
 * own externalIntents field through injectExternalIntents. The static create only wraps the
 * providers.
 */
package org.valnoria.gliv.ux.circle.member;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.app.ExternalIntents;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class MemberProfileFragment_MembersInjector implements MembersInjector<MemberProfileFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public MemberProfileFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  public static MembersInjector<MemberProfileFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new MemberProfileFragment_MembersInjector(analyticsProvider, prefsProvider, externalIntentsProvider);
  }

  @Override
  public void injectMembers(MemberProfileFragment instance) {
    // Base-class fields are set before the subclass field. Each value is pulled from its provider
    // at the moment of injection.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  /**
   * Assigns the field directly, so externalIntents must stay non-private and visible from this
   * package. A null argument is stored unchanged.
   */
  public static void injectExternalIntents(MemberProfileFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
