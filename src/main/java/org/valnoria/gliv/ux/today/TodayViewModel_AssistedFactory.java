/*
 * Builds TodayViewModel instances for Hilt's view-model lookup. The factory holds seven providers
 * rather than values, so nothing is fetched when the factory itself is built. Each create call
 * asks every provider for an instance and passes them, in constructor order, to a new
 * TodayViewModel.
 */
package org.valnoria.gliv.ux.today;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.ExtraItemApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.OccurrenceApi;
import org.valnoria.gliv.model.api.TodayApi;
import org.valnoria.gliv.model.pref.UserPrefs;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class TodayViewModel_AssistedFactory implements ViewModelAssistedFactory<TodayViewModel> {
  private final Provider<DateFormatUtil> dateFormatUtil;

  private final Provider<NoteApi> noteApi;

  private final Provider<OccurrenceApi> occurrenceApi;

  private final Provider<TodayApi> todayApi;

  private final Provider<UserManager> userManager;

  private final Provider<ExtraItemApi> extraItemApi;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  TodayViewModel_AssistedFactory(Provider<DateFormatUtil> dateFormatUtil,
      Provider<NoteApi> noteApi, Provider<OccurrenceApi> occurrenceApi, Provider<TodayApi> todayApi,
      Provider<UserManager> userManager, Provider<ExtraItemApi> extraItemApi,
      Provider<UserPrefs> userPrefs) {
    this.dateFormatUtil = dateFormatUtil;
    this.noteApi = noteApi;
    this.occurrenceApi = occurrenceApi;
    this.todayApi = todayApi;
    this.userManager = userManager;
    this.extraItemApi = extraItemApi;
    this.userPrefs = userPrefs;
  }

  @Override
  public TodayViewModel create(SavedStateHandle handle) {
    // The argument order follows TodayViewModel's constructor, and each call yields a new view
    // model.
    return new TodayViewModel(dateFormatUtil.get(), noteApi.get(), occurrenceApi.get(), todayApi.get(), userManager.get(), extraItemApi.get(), userPrefs.get());
  }
}
