package org.valnoria.gliv.ux.goal.reflection.detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Builds a ReflectionDetailViewModel from six providers, pulling a value from each on every get
 * call.
 */
public final class ReflectionDetailViewModel_Factory implements Factory<ReflectionDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public ReflectionDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<NoteApi> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.noteApiProvider = noteApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  @Override
  public ReflectionDetailViewModel get() {
    // Argument order must follow the ViewModel constructor: analytics, noteApi, savedStateHandle,
    // context, dateFormatUtil, photoUtil. Swapping two providers of the same type would compile
    // but pass the wrong values.
    return newInstance(analyticsProvider.get(), noteApiProvider.get(), savedStateHandleProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), photoUtilProvider.get());
  }

  /**
   * Static entry point used by the component; it only stores the providers and resolves none of
   * them.
   */
  public static ReflectionDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<NoteApi> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    return new ReflectionDetailViewModel_Factory(analyticsProvider, noteApiProvider, savedStateHandleProvider, contextProvider, dateFormatUtilProvider, photoUtilProvider);
  }

  /**
   * Direct construction path for callers that already hold all six dependencies.
   */
  public static ReflectionDetailViewModel newInstance(Analytics analytics, NoteApi noteApi,
      SavedStateHandle savedStateHandle, Context context, DateFormatUtil dateFormatUtil,
      PhotoUtil photoUtil) {
    return new ReflectionDetailViewModel(analytics, noteApi, savedStateHandle, context, dateFormatUtil, photoUtil);
  }
}
