/*
 * Supplies TodayFiltersViewModel_AssistedFactory objects to the dependency graph. create stores
 * three providers, and each get passes them unchanged through newInstance into a new assisted
 * factory. No dependency is fetched until that factory creates a view model.
 */
package org.valnoria.gliv.ux.today.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.TodayApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.pref.UserPrefs;

public final class TodayFiltersViewModel_AssistedFactory_Factory implements Factory<TodayFiltersViewModel_AssistedFactory> {
  private final Provider<TodayApi> todayApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public TodayFiltersViewModel_AssistedFactory_Factory(Provider<TodayApi> todayApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserPrefs> userPrefsProvider) {
    this.todayApiProvider = todayApiProvider;
    this.userApiProvider = userApiProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Returns a fresh assisted factory on each call, and every one shares the same three providers.
   */
  @Override
  public TodayFiltersViewModel_AssistedFactory get() {
    return newInstance(todayApiProvider, userApiProvider, userPrefsProvider);
  }

  public static TodayFiltersViewModel_AssistedFactory_Factory create(
      Provider<TodayApi> todayApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new TodayFiltersViewModel_AssistedFactory_Factory(todayApiProvider, userApiProvider, userPrefsProvider);
  }

  /**
   * Static helper in the same package, so it reaches the package-private constructor without
   * needing this factory object.
   */
  public static TodayFiltersViewModel_AssistedFactory newInstance(
      Provider<TodayApi> todayApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new TodayFiltersViewModel_AssistedFactory(todayApiProvider, userApiProvider, userPrefsProvider);
  }
}
