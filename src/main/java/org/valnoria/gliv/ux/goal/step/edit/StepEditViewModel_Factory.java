package org.valnoria.gliv.ux.goal.step.edit;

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
 * Builds a StepEditViewModel from seven providers; unlike the detail factory it also needs NavApi.
 */
public final class StepEditViewModel_Factory implements Factory<StepEditViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Providers are kept unresolved; nothing is created until get() is called.
   */
  public StepEditViewModel_Factory(Provider<Analytics> analyticsProvider,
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
  public StepEditViewModel get() {
    // Order must match the StepEditViewModel constructor: NavApi sits between DateFormatUtil and
    // NoteApi.
    return newInstance(analyticsProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), navApiProvider.get(), noteApiProvider.get(), photoUtilProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static creation entry used by the Dagger component; each call returns a new factory.
   */
  public static StepEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NavApi> navApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StepEditViewModel_Factory(analyticsProvider, contextProvider, dateFormatUtilProvider, navApiProvider, noteApiProvider, photoUtilProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction from resolved values, skipping the providers.
   */
  public static StepEditViewModel newInstance(Analytics analytics, Context context,
      DateFormatUtil dateFormatUtil, NavApi navApi, NoteApi noteApi, PhotoUtil photoUtil,
      SavedStateHandle savedStateHandle) {
    return new StepEditViewModel(analytics, context, dateFormatUtil, navApi, noteApi, photoUtil, savedStateHandle);
  }
}
