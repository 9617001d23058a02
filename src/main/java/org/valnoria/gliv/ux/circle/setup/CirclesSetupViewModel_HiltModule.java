/*
 * Registers CirclesSetupViewModel_AssistedFactory in Dagger's string-keyed map of view model
 * factories, so Hilt can look it up by class name.
 */
package org.valnoria.gliv.ux.circle.setup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CirclesSetupViewModel_HiltModule {
  /**
   * The key is CirclesSetupViewModel's fully qualified class name, so moving or renaming that
   * class requires this string to change too.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CirclesSetupViewModel_AssistedFactory factory);
}
