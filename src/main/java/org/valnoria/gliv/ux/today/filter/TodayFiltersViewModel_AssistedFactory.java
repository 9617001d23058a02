/*
 * Builds TodayFiltersViewModel instances. It holds providers for the view model's three
 * dependencies and asks each for a value only when create runs.
 */
package org.valnoria.gliv.ux.today.filter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.TodayApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.pref.UserPrefs;

public final class TodayFiltersViewModel_AssistedFactory implements ViewModelAssistedFactory<TodayFiltersViewModel> {
  private final Provider<TodayApi> todayApi;

  private final Provider<UserApi> userApi;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  TodayFiltersViewModel_AssistedFactory(Provider<TodayApi> todayApi, Provider<UserApi> userApi,
      Provider<UserPrefs> userPrefs) {
    this.todayApi = todayApi;
    this.userApi = userApi;
    this.userPrefs = userPrefs;
  }

  @Override
  public TodayFiltersViewModel create(SavedStateHandle handle) {
    // Creates a new view model per call, with arguments in its constructor order: today API, user
    // API, user preferences.
    return new TodayFiltersViewModel(todayApi.get(), userApi.get(), userPrefs.get());
  }
}
