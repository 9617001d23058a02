package org.valnoria.gliv.ux.note.entry;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NoteViewModel_HiltModule {
  /**
   * Adds the factory under the key "org.valnoria.gliv.ux.note.entry.NoteViewModel"; that string must
   * equal the view model's class name for the lookup to find it.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.entry.NoteViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NoteViewModel_AssistedFactory factory);
}
