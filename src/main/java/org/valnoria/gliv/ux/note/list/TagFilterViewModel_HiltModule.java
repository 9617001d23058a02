/*
 * Registers TagFilterViewModel_AssistedFactory in the multibound ViewModel factory map, keyed by
 * TagFilterViewModel's fully qualified class name as a string.
 */
package org.valnoria.gliv.ux.note.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TagFilterViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.list.TagFilterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TagFilterViewModel_AssistedFactory factory);
}
