/*
 * Builds GoalsViewModel instances from a NoteApi provider and a SavedStateHandle provider. create
 * only wraps the providers, so nothing is resolved until get runs. get then calls both providers
 * and passes their values to newInstance, which calls the constructor. Code that already holds
 * both objects can call newInstance directly and skip the providers.
 */
package org.valnoria.gliv.ux.goal.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class GoalsViewModel_Factory implements Factory<GoalsViewModel> {
  private final Provider<NoteApi> noteApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GoalsViewModel_Factory(Provider<NoteApi> noteApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.noteApiProvider = noteApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GoalsViewModel get() {
    // Each call builds a new view model, and the factory caches nothing between calls.
    return newInstance(noteApiProvider.get(), savedStateHandleProvider.get());
  }

  public static GoalsViewModel_Factory create(Provider<NoteApi> noteApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GoalsViewModel_Factory(noteApiProvider, savedStateHandleProvider);
  }

  public static GoalsViewModel newInstance(NoteApi noteApi, SavedStateHandle savedStateHandle) {
    return new GoalsViewModel(noteApi, savedStateHandle);
  }
}
