/*
 * Dagger module that binds TagViewModel_AssistedFactory into a string-keyed map of
 * ViewModelAssistedFactory entries.
 */
package org.valnoria.gliv.ux.note.tag;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TagViewModel_HiltModule {
  /**
   * The key is TagViewModel's fully qualified name; moving or renaming the class requires changing
   * this string.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.tag.TagViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TagViewModel_AssistedFactory factory);
}
