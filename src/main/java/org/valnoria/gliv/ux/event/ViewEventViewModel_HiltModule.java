/*
 * Adds ViewEventViewModel_AssistedFactory to a Dagger multibound map of ViewModel factories, under
 * a string key equal to the view model's full class name.
 */
package org.valnoria.gliv.ux.event;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ViewEventViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.event.ViewEventViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ViewEventViewModel_AssistedFactory factory);
}
