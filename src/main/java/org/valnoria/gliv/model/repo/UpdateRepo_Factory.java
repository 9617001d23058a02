/*
 * Supplies UpdateRepo instances to Dagger from five providers: analytics, MadService, local Prefs,
 * a PrefsService and user manager. The providers are stored on construction and resolved only when
 * get() runs. get() then calls newInstance, so every request yields a new UpdateRepo.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.model.ws.firebase.PrefsService;
import org.valnoria.gliv.model.ws.mad.MadService;

public final class UpdateRepo_Factory implements Factory<UpdateRepo> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<MadService> madServiceProvider;

  /**
   * Prefs and PrefsService are separate dependencies from different packages, model.pref and
   * model.ws.firebase, each with its own provider.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public UpdateRepo_Factory(Provider<Analytics> analyticsProvider,
      Provider<MadService> madServiceProvider, Provider<Prefs> prefsProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.madServiceProvider = madServiceProvider;
    this.prefsProvider = prefsProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UpdateRepo get() {
    // Resolves the five providers once each, in field order, then constructs a new UpdateRepo.
    return newInstance(analyticsProvider.get(), madServiceProvider.get(), prefsProvider.get(), prefsServiceProvider.get(), userManagerProvider.get());
  }

  public static UpdateRepo_Factory create(Provider<Analytics> analyticsProvider,
      Provider<MadService> madServiceProvider, Provider<Prefs> prefsProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<UserManager> userManagerProvider) {
    // Does the same as the constructor, with the same parameter order.
    return new UpdateRepo_Factory(analyticsProvider, madServiceProvider, prefsProvider, prefsServiceProvider, userManagerProvider);
  }

  public static UpdateRepo newInstance(Analytics analytics, MadService madService, Prefs prefs,
      PrefsService prefsService, UserManager userManager) {
    // Direct, positional construction. The order must match the UpdateRepo constructor.
    return new UpdateRepo(analytics, madService, prefs, prefsService, userManager);
  }
}
