package org.valnoria.gliv.ux.reminder.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;

/**
 * Builds ReminderEditViewModel from three providers, creating a new instance on each get().
 */
public final class ReminderEditViewModel_Factory implements Factory<ReminderEditViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReminderEditViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<NoteApi> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.noteApiProvider = noteApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReminderEditViewModel get() {
    // Providers are read in constructor parameter order: analytics, note API, saved state.
    return newInstance(analyticsProvider.get(), noteApiProvider.get(), savedStateHandleProvider.get());
  }

  public static ReminderEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<NoteApi> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReminderEditViewModel_Factory(analyticsProvider, noteApiProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path; argument order must match the ReminderEditViewModel constructor.
   */
  public static ReminderEditViewModel newInstance(Analytics analytics, NoteApi noteApi,
      SavedStateHandle savedStateHandle) {
    return new ReminderEditViewModel(analytics, noteApi, savedStateHandle);
  }
}
