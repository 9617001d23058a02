/*
 * Fills the injectable fields of an AdministratorEditFragment from three providers. injectMembers
 * first sets the analytics and prefs fields through BaseFragment_MembersInjector, then sets this
 * class's own userManager field through injectUserManager. The static create just wraps the
 * providers.
 */
package org.valnoria.gliv.ux.circle.member;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class AdministratorEditFragment_MembersInjector implements MembersInjector<AdministratorEditFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  public AdministratorEditFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AdministratorEditFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<UserManager> userManagerProvider) {
    return new AdministratorEditFragment_MembersInjector(analyticsProvider, prefsProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(AdministratorEditFragment instance) {
    // Base-class fields are set before the subclass field. Each call pulls its value from the
    // provider at injection time.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Assigns the field directly, so userManager must stay non-private and visible from this
   * package. A null argument is stored as is.
   */
  public static void injectUserManager(AdministratorEditFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
