/*
 * Registers SharedCirclesViewModel_AssistedFactory in a string-keyed map of view-model factories,
 * keyed by SharedCirclesViewModel's fully qualified class name so lookups by that name find it.
 */
package org.valnoria.gliv.ux.share;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SharedCirclesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.share.SharedCirclesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SharedCirclesViewModel_AssistedFactory factory);
}
