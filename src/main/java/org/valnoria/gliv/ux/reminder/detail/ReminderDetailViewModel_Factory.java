/*
 * Lets Dagger construct ReminderDetailViewModel. create() stores the analytics, note repository
 * and saved-state providers without reading them, and get() resolves one value from each at call
 * time. newInstance calls the constructor with values that are already resolved. Because values
 * are fetched on each get(), whether two view models share a dependency depends on each provider's
 * scoping, not on this class.
 */
package org.valnoria.gliv.ux.reminder.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.repository.NoteRepo;

/**
 * Builds ReminderDetailViewModel from three providers, creating a new view model on each get().
 */
public final class ReminderDetailViewModel_Factory implements Factory<ReminderDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Holds a NoteRepo provider despite its name; its value goes to the constructor's noteApi
   * parameter.
   */
  private final Provider<NoteRepo> noteApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReminderDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<NoteRepo> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.noteApiProvider = noteApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReminderDetailViewModel get() {
    // Providers are read in the constructor's parameter order: analytics, note repository, saved
    // state.
    return newInstance(analyticsProvider.get(), noteApiProvider.get(), savedStateHandleProvider.get());
  }

  public static ReminderDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<NoteRepo> noteApiProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReminderDetailViewModel_Factory(analyticsProvider, noteApiProvider, savedStateHandleProvider);
  }

  /**
   * Can be called without providers when the caller already has all three values.
   */
  public static ReminderDetailViewModel newInstance(Analytics analytics, NoteRepo noteApi,
      SavedStateHandle savedStateHandle) {
    return new ReminderDetailViewModel(analytics, noteApi, savedStateHandle);
  }
}
