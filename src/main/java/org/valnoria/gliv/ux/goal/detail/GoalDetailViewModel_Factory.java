package org.valnoria.gliv.ux.goal.detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Factory for GoalDetailViewModel. The providers are held and only resolved when get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalDetailViewModel_Factory implements Factory<GoalDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GoalDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.noteApiProvider = noteApiProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GoalDetailViewModel get() {
    // Each get() asks every provider afresh, so each call builds a new view model with
    // dependencies in this order.
    return newInstance(analyticsProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), noteApiProvider.get(), photoUtilProvider.get(), savedStateHandleProvider.get());
  }

  // Each call returns a new factory wrapping the given providers. Nothing is cached here.
  public static GoalDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GoalDetailViewModel_Factory(analyticsProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, photoUtilProvider, savedStateHandleProvider);
  }

  // Argument order must match the GoalDetailViewModel constructor, and the analytics, context,
  // date, note, photo, saved-state order must match get().
  public static GoalDetailViewModel newInstance(Analytics analytics, Context context,
      DateFormatUtil dateFormatUtil, NoteApi noteApi, PhotoUtil photoUtil,
      SavedStateHandle savedStateHandle) {
    return new GoalDetailViewModel(analytics, context, dateFormatUtil, noteApi, photoUtil, savedStateHandle);
  }
}
