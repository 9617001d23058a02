package org.valnoria.gliv.ux.reminder.detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;

/**
 * Builds ReminderDetailViewModel from four providers, creating a new view model on each get().
 */
public final class ReminderDetailViewModel_Factory implements Factory<ReminderDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReminderDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<NoteApi> noteApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.noteApiProvider = noteApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReminderDetailViewModel get() {
    // Providers are read in the constructor's parameter order: analytics, context, note API, saved
    // state.
    return newInstance(analyticsProvider.get(), contextProvider.get(), noteApiProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static creator used by component wiring; it resolves no dependency until get().
   */
  public static ReminderDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<NoteApi> noteApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReminderDetailViewModel_Factory(analyticsProvider, contextProvider, noteApiProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path; argument order must match the ReminderDetailViewModel constructor.
   */
  public static ReminderDetailViewModel newInstance(Analytics analytics, Context context,
      NoteApi noteApi, SavedStateHandle savedStateHandle) {
    return new ReminderDetailViewModel(analytics, context, noteApi, savedStateHandle);
  }
}
