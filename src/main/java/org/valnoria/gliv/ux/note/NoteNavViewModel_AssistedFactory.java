/*
 * Builds NoteNavViewModel instances for the view model lookup, holding a NoteApi provider and
 * resolving it only when a view model is created.
 */
package org.valnoria.gliv.ux.note;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class NoteNavViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteNavViewModel> {
  private final Provider<NoteApi> noteApi;

  @Inject
  NoteNavViewModel_AssistedFactory(Provider<NoteApi> noteApi) {
    this.noteApi = noteApi;
  }

  @Override
  public NoteNavViewModel create(SavedStateHandle handle) {
    // Each call asks the provider anew.
    return new NoteNavViewModel(noteApi.get());
  }
}
