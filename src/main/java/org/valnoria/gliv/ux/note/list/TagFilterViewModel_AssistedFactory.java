/*
 * Builds TagFilterViewModel instances for the Hilt ViewModel map from a NoteApi provider that is
 * resolved on each create call.
 */
package org.valnoria.gliv.ux.note.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class TagFilterViewModel_AssistedFactory implements ViewModelAssistedFactory<TagFilterViewModel> {
  private final Provider<NoteApi> noteApi;

  @Inject
  TagFilterViewModel_AssistedFactory(Provider<NoteApi> noteApi) {
    this.noteApi = noteApi;
  }

  @Override
  public TagFilterViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is discarded; only the NoteApi is passed to the constructor.
    return new TagFilterViewModel(noteApi.get());
  }
}
