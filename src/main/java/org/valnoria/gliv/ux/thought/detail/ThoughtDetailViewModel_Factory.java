/*
 * Builds ThoughtDetailViewModel instances for Dagger. The constructor stores six providers. get
 * pulls one value from each provider and hands them to newInstance, which calls the view model
 * constructor in a fixed argument order. create is the static entry point that wraps the providers
 * in a new factory. newInstance can also be called directly with ready-made values.
 */
package org.valnoria.gliv.ux.thought.detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ThoughtDetailViewModel_Factory implements Factory<ThoughtDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public ThoughtDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.noteApiProvider = noteApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  @Override
  public ThoughtDetailViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared between view models
    // depends on the providers' own scoping. The argument order must match the view model
    // constructor.
    return newInstance(analyticsProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), noteApiProvider.get(), savedStateHandleProvider.get(), photoUtilProvider.get());
  }

  /**
   * Adds nothing beyond the constructor and allocates a new factory on each call.
   */
  public static ThoughtDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    return new ThoughtDetailViewModel_Factory(analyticsProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, savedStateHandleProvider, photoUtilProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller can pass concrete dependencies directly.
   */
  public static ThoughtDetailViewModel newInstance(Analytics analytics, Context context,
      DateFormatUtil dateFormatUtil, NoteApi noteApi, SavedStateHandle savedStateHandle,
      PhotoUtil photoUtil) {
    return new ThoughtDetailViewModel(analytics, context, dateFormatUtil, noteApi, savedStateHandle, photoUtil);
  }
}
