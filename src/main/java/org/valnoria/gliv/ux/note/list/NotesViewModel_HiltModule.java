/*
 * Registers NotesViewModel_AssistedFactory in the multibound ViewModel factory map, keyed by the
 * string form of NotesViewModel's fully qualified class name.
 */
package org.valnoria.gliv.ux.note.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NotesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.list.NotesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NotesViewModel_AssistedFactory factory);
}
