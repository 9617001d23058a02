/*
 * Creates NavViewModel for Hilt's ViewModel support from ten injected dependencies: the circle,
 * today, update and user APIs, a Clock, three preference stores, a UserManager and an
 * OccurrenceNotifier. Each one is held as a provider and resolved only when create runs, so
 * building this factory touches none of them.
 */
package org.valnoria.gliv.ux.nav;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import java.time.Clock;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.notify.OccurrenceNotifier;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.TodayApi;
import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.model.pref.SessionPrefs;
import org.valnoria.gliv.model.pref.UserPrefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavViewModel_AssistedFactory implements ViewModelAssistedFactory<NavViewModel> {
  // Each provider field matches one constructor parameter and one argument in create; create
  // resolves them from circleApi through occurrenceNotifier.
  private final Provider<CircleApi> circleApi;

  private final Provider<Clock> clock;

  private final Provider<Prefs> prefs;

  private final Provider<SessionPrefs> sessionPrefs;

  private final Provider<TodayApi> todayApi;

  private final Provider<UpdateApi> updateApi;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<OccurrenceNotifier> occurrenceNotifier;

  @Inject
  NavViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<Clock> clock,
      Provider<Prefs> prefs, Provider<SessionPrefs> sessionPrefs, Provider<TodayApi> todayApi,
      Provider<UpdateApi> updateApi, Provider<UserApi> userApi, Provider<UserManager> userManager,
      Provider<UserPrefs> userPrefs, Provider<OccurrenceNotifier> occurrenceNotifier) {
    this.circleApi = circleApi;
    this.clock = clock;
    this.prefs = prefs;
    this.sessionPrefs = sessionPrefs;
    this.todayApi = todayApi;
    this.updateApi = updateApi;
    this.userApi = userApi;
    this.userManager = userManager;
    this.userPrefs = userPrefs;
    this.occurrenceNotifier = occurrenceNotifier;
  }

  @Override
  public NavViewModel create(SavedStateHandle handle) {
    // Calls get on all ten providers left to right on every call, so each NavViewModel receives
    // the values the bindings return at that moment. The SavedStateHandle is not passed on.
    return new NavViewModel(circleApi.get(), clock.get(), prefs.get(), sessionPrefs.get(), todayApi.get(), updateApi.get(), userApi.get(), userManager.get(), userPrefs.get(), occurrenceNotifier.get());
  }
}
