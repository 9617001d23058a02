/*
 * Registers UnitCirclesViewModel_AssistedFactory in Dagger's string-keyed map of view model
 * factories, so Hilt can look it up by class name.
 */
package org.valnoria.gliv.ux.circle.unit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UnitCirclesViewModel_HiltModule {
  /**
   * The key is UnitCirclesViewModel's fully qualified class name, so moving or renaming that class
   * requires this string to change too.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.circle.unit.UnitCirclesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(UnitCirclesViewModel_AssistedFactory factory);
}
