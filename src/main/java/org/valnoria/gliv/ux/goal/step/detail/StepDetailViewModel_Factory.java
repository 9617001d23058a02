package org.valnoria.gliv.ux.goal.step.detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Builds a StepDetailViewModel from six providers; each get() call resolves every provider again,
 * so scoping is decided by each binding, not here.
 */
public final class StepDetailViewModel_Factory implements Factory<StepDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until get() runs.
   */
  public StepDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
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
  public StepDetailViewModel get() {
    // Argument order must match the StepDetailViewModel constructor exactly; Context and
    // SavedStateHandle come in as the second and sixth arguments.
    return newInstance(analyticsProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), noteApiProvider.get(), photoUtilProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static creation entry used by the Dagger component; returns a new factory each call.
   */
  public static StepDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StepDetailViewModel_Factory(analyticsProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, photoUtilProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from resolved values, bypassing the providers; useful where the
   * values are already at hand.
   */
  public static StepDetailViewModel newInstance(Analytics analytics, Context context,
      DateFormatUtil dateFormatUtil, NoteApi noteApi, PhotoUtil photoUtil,
      SavedStateHandle savedStateHandle) {
    return new StepDetailViewModel(analytics, context, dateFormatUtil, noteApi, photoUtil, savedStateHandle);
  }
}
