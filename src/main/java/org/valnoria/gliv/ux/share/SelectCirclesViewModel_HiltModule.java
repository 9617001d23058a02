/*
 * Registers SelectCirclesViewModel_AssistedFactory in a string-keyed map of view-model factories,
 * keyed by SelectCirclesViewModel's fully qualified class name so a lookup by that name finds it.
 */
package org.valnoria.gliv.ux.share;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SelectCirclesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.share.SelectCirclesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SelectCirclesViewModel_AssistedFactory factory);
}
