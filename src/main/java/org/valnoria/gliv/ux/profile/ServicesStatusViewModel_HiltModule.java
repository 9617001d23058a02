/*
 * Binds ServicesStatusViewModel_AssistedFactory into the ViewModel assisted factory map under a
 * key that must equal the view model's fully qualified class name exactly.
 */
package org.valnoria.gliv.ux.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ServicesStatusViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.profile.ServicesStatusViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ServicesStatusViewModel_AssistedFactory factory);
}
