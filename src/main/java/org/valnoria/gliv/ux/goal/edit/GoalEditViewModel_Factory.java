package org.valnoria.gliv.ux.goal.edit;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Factory for GoalEditViewModel. It takes NavApi in addition to the detail screen's dependencies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalEditViewModel_Factory implements Factory<GoalEditViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GoalEditViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NavApi> navApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.navApiProvider = navApiProvider;
    this.noteApiProvider = noteApiProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GoalEditViewModel get() {
    // Each get() resolves all seven providers anew and returns a fresh view model. NavApi comes
    // between the date formatter and NoteApi.
    return newInstance(analyticsProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), navApiProvider.get(), noteApiProvider.get(), photoUtilProvider.get(), savedStateHandleProvider.get());
  }

  // Each call returns a new factory that keeps the given providers unchanged.
  public static GoalEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NavApi> navApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GoalEditViewModel_Factory(analyticsProvider, contextProvider, dateFormatUtilProvider, navApiProvider, noteApiProvider, photoUtilProvider, savedStateHandleProvider);
  }

  // Argument order must match the GoalEditViewModel constructor exactly. Swapping two arguments of
  // the same type would still compile, so order matters.
  public static GoalEditViewModel newInstance(Analytics analytics, Context context,
      DateFormatUtil dateFormatUtil, NavApi navApi, NoteApi noteApi, PhotoUtil photoUtil,
      SavedStateHandle savedStateHandle) {
    return new GoalEditViewModel(analytics, context, dateFormatUtil, navApi, noteApi, photoUtil, savedStateHandle);
  }
}
