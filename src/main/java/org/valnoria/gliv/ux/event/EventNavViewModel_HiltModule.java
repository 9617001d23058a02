/*
 * Adds EventNavViewModel_AssistedFactory to a Dagger multibound map of ViewModel factories, under
 * a string key equal to the view model's full class name.
 */
package org.valnoria.gliv.ux.event;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface EventNavViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.event.EventNavViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EventNavViewModel_AssistedFactory factory);
}
