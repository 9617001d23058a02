/*
 * Registers OnBoardingViewModel_AssistedFactory in Dagger's string-keyed map of view model
 * factories under OnBoardingViewModel's fully qualified class name, so it can be found by that
 * name.
 */
package org.valnoria.gliv.ux.nav;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface OnBoardingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.nav.OnBoardingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(OnBoardingViewModel_AssistedFactory factory);
}
