/*
 * Contributes NoteNavViewModel_AssistedFactory to a string-keyed map of view model factories,
 * under a key equal to NoteNavViewModel's fully qualified class name.
 */
package org.valnoria.gliv.ux.note;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NoteNavViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.NoteNavViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NoteNavViewModel_AssistedFactory factory);
}
