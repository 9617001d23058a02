/*
 * Builds NotesViewModel instances for the Hilt ViewModel map. It holds providers, so each create
 * call resolves a DateFormatUtil and a NoteApi at that moment.
 */
package org.valnoria.gliv.ux.note.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class NotesViewModel_AssistedFactory implements ViewModelAssistedFactory<NotesViewModel> {
  private final Provider<DateFormatUtil> dateFormatUtil;

  private final Provider<NoteApi> noteApi;

  @Inject
  NotesViewModel_AssistedFactory(Provider<DateFormatUtil> dateFormatUtil,
      Provider<NoteApi> noteApi) {
    this.dateFormatUtil = dateFormatUtil;
    this.noteApi = noteApi;
  }

  @Override
  public NotesViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used; only the two provided values reach the constructor.
    return new NotesViewModel(dateFormatUtil.get(), noteApi.get());
  }
}
