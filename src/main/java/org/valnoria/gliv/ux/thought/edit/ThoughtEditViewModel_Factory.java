/*
 * Builds ThoughtEditViewModel instances for Dagger. The constructor stores seven providers, one
 * per view model dependency. get resolves each provider once and passes the results to
 * newInstance, which invokes the view model constructor. create wraps a set of providers in a new
 * factory, and newInstance lets callers supply resolved values without providers.
 */
package org.valnoria.gliv.ux.thought.edit;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NavApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ThoughtEditViewModel_Factory implements Factory<ThoughtEditViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NavApi> navApiProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The providers are only stored here and are never resolved, so no dependency is created until
   * get runs.
   */
  public ThoughtEditViewModel_Factory(Provider<Analytics> analyticsProvider,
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
  public ThoughtEditViewModel get() {
    // Providers are resolved left to right in constructor order, with navApi between
    // dateFormatUtil and noteApi. Reordering either list would pass values to the wrong parameters
    // only where the types coincide; otherwise it fails to compile.
    return newInstance(analyticsProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), navApiProvider.get(), noteApiProvider.get(), photoUtilProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a fresh factory on each call rather than a shared one.
   */
  public static ThoughtEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NavApi> navApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ThoughtEditViewModel_Factory(analyticsProvider, contextProvider, dateFormatUtilProvider, navApiProvider, noteApiProvider, photoUtilProvider, savedStateHandleProvider);
  }

  /**
   * Bypasses the providers, so each call builds exactly one view model from the given values.
   */
  public static ThoughtEditViewModel newInstance(Analytics analytics, Context context,
      DateFormatUtil dateFormatUtil, NavApi navApi, NoteApi noteApi, PhotoUtil photoUtil,
      SavedStateHandle savedStateHandle) {
    return new ThoughtEditViewModel(analytics, context, dateFormatUtil, navApi, noteApi, photoUtil, savedStateHandle);
  }
}
