/*
 * Builds PhotoViewModel instances from a single NoteApi provider, which each create call resolves
 * and hands to the PhotoViewModel constructor; the SavedStateHandle passed to create is not used.
 */
package org.valnoria.gliv.ux.discover.media.image;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;

public final class PhotoViewModel_AssistedFactory implements ViewModelAssistedFactory<PhotoViewModel> { @Inject PhotoViewModel_AssistedFactory( Provider<NoteApi> noteApi ) { this.noteApi = noteApi;


 }
  @Override
	public PhotoViewModel create(SavedStateHandle state) { return new PhotoViewModel(noteApi.get());
 }
private final Provider<org.valnoria.gliv.model.api.NoteApi> noteApi;
 }
