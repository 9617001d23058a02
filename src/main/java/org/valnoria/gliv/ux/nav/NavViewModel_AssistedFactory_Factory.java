/*
 * Builds NavViewModel_AssistedFactory for Dagger from providers of the ten dependencies
 * NavViewModel needs. create stores the providers once, and every get then calls newInstance.
 * newInstance hands the same providers, unresolved, to a new assisted factory. None of the APIs,
 * preferences, Clock, UserManager or OccurrenceNotifier is resolved here; that happens later in
 * the assisted factory's create, once per view model.
 */
package org.valnoria.gliv.ux.nav;

import dagger.internal.Factory;

import java.time.Clock;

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
public final class NavViewModel_AssistedFactory_Factory implements Factory<NavViewModel_AssistedFactory> {
  // The ten provider fields follow the same order as the constructor, create and newInstance
  // parameters, and all four signatures have to stay in step.
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SessionPrefs> sessionPrefsProvider;

  private final Provider<TodayApi> todayApiProvider;

  private final Provider<UpdateApi> updateApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<OccurrenceNotifier> occurrenceNotifierProvider;

  public NavViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Clock> clockProvider, Provider<Prefs> prefsProvider,
      Provider<SessionPrefs> sessionPrefsProvider, Provider<TodayApi> todayApiProvider,
      Provider<UpdateApi> updateApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<OccurrenceNotifier> occurrenceNotifierProvider) {
    // Assignments copy references only; a null provider is stored as is and would fail only when
    // the assisted factory's create calls get on it.
    this.circleApiProvider = circleApiProvider;
    this.clockProvider = clockProvider;
    this.prefsProvider = prefsProvider;
    this.sessionPrefsProvider = sessionPrefsProvider;
    this.todayApiProvider = todayApiProvider;
    this.updateApiProvider = updateApiProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.occurrenceNotifierProvider = occurrenceNotifierProvider;
  }

  @Override
  public NavViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call. Nothing is cached, so two calls yield two
    // distinct factories backed by the same providers.
    return newInstance(circleApiProvider, clockProvider, prefsProvider, sessionPrefsProvider, todayApiProvider, updateApiProvider, userApiProvider, userManagerProvider, userPrefsProvider, occurrenceNotifierProvider);
  }

  public static NavViewModel_AssistedFactory_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<Clock> clockProvider, Provider<Prefs> prefsProvider,
      Provider<SessionPrefs> sessionPrefsProvider, Provider<TodayApi> todayApiProvider,
      Provider<UpdateApi> updateApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<OccurrenceNotifier> occurrenceNotifierProvider) {
    // Only wraps the providers, giving callers a static way to build this factory without calling
    // the constructor directly.
    return new NavViewModel_AssistedFactory_Factory(circleApiProvider, clockProvider, prefsProvider, sessionPrefsProvider, todayApiProvider, updateApiProvider, userApiProvider, userManagerProvider, userPrefsProvider, occurrenceNotifierProvider);
  }

  public static NavViewModel_AssistedFactory newInstance(Provider<CircleApi> circleApi,
      Provider<Clock> clock, Provider<Prefs> prefs, Provider<SessionPrefs> sessionPrefs,
      Provider<TodayApi> todayApi, Provider<UpdateApi> updateApi, Provider<UserApi> userApi,
      Provider<UserManager> userManager, Provider<UserPrefs> userPrefs,
      Provider<OccurrenceNotifier> occurrenceNotifier) {
    // Takes providers rather than values, unlike NavUtil_Factory.newInstance, because the assisted
    // factory resolves them per create call.
    return new NavViewModel_AssistedFactory(circleApi, clock, prefs, sessionPrefs, todayApi, updateApi, userApi, userManager, userPrefs, occurrenceNotifier);
  }
}
