/*
 * Registers NoteFilterViewModel_AssistedFactory in a multibound map of ViewModel factories, keyed
 * by the view model's fully qualified class name as a string.
 */
package org.valnoria.gliv.ux.note.filter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NoteFilterViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.filter.NoteFilterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      NoteFilterViewModel_AssistedFactory factory);
}
