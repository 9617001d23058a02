/*
 * Fills a SelectCirclesFragment's fields from four providers. create wraps the providers in an
 * injector, and injectMembers pulls one value from each provider and hands it to a setter.
 * Analytics and Prefs go through BaseFragment_MembersInjector, so the fragment's base-class fields
 * are set before its own ExternalIntents and UserManager fields. The static inject methods assign
 * fields directly, so they can also be called alone with values already in hand.
 */
package org.valnoria.gliv.ux.share;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.app.ExternalIntents;
import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;

public final class SelectCirclesFragment_MembersInjector implements MembersInjector<SelectCirclesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<UserManager> userManagerProvider;

  public SelectCirclesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SelectCirclesFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<UserManager> userManagerProvider
  ) {
    return new SelectCirclesFragment_MembersInjector(analyticsProvider, prefsProvider, externalIntentsProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SelectCirclesFragment instance) {
    // Each get() runs on every injectMembers call, so injecting the same fragment twice asks every
    // provider again.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectExternalIntents(SelectCirclesFragment instance,
      ExternalIntents externalIntents) {
    // Because this class assigns the field directly, externalIntents cannot be private in
    // SelectCirclesFragment.
    instance.externalIntents = externalIntents;
  }

  public static void injectUserManager(SelectCirclesFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
