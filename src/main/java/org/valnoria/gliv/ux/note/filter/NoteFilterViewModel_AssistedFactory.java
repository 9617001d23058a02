/*
 * Builds NoteFilterViewModel instances for the Hilt ViewModel map. It holds providers rather than
 * objects, so each create call pulls a fresh Context and NoteApi at that moment.
 */
package org.valnoria.gliv.ux.note.filter;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class NoteFilterViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteFilterViewModel> {
  private final Provider<Context> context;

  private final Provider<NoteApi> noteApi;

  @Inject
  NoteFilterViewModel_AssistedFactory(Provider<Context> context, Provider<NoteApi> noteApi) {
    this.context = context;
    this.noteApi = noteApi;
  }

  @Override
  public NoteFilterViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and only the two provided values reach the view model's
    // constructor.
    return new NoteFilterViewModel(context.get(), noteApi.get());
  }
}
