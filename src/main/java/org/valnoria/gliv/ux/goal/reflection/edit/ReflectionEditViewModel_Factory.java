package org.valnoria.gliv.ux.goal.reflection.edit;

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
 * Builds a ReflectionEditViewModel from seven providers, reading each one again on every get call.
 */
public final class ReflectionEditViewModel_Factory implements Factory<ReflectionEditViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReflectionEditViewModel_Factory(Provider<Analytics> analyticsProvider,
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
  public ReflectionEditViewModel get() {
    // Order must follow the constructor: analytics, context, dateFormatUtil, navApi, noteApi,
    // photoUtil, savedStateHandle. This order differs from the detail factory, so code should not
    // be copied between the two.
    return newInstance(analyticsProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), navApiProvider.get(), noteApiProvider.get(), photoUtilProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point used by the component; it only wraps the seven providers.
   */
  public static ReflectionEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NavApi> navApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReflectionEditViewModel_Factory(analyticsProvider, contextProvider, dateFormatUtilProvider, navApiProvider, noteApiProvider, photoUtilProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold every dependency.
   */
  public static ReflectionEditViewModel newInstance(Analytics analytics, Context context,
      DateFormatUtil dateFormatUtil, NavApi navApi, NoteApi noteApi, PhotoUtil photoUtil,
      SavedStateHandle savedStateHandle) {
    return new ReflectionEditViewModel(analytics, context, dateFormatUtil, navApi, noteApi, photoUtil, savedStateHandle);
  }
}
