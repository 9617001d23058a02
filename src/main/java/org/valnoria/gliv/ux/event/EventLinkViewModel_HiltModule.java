/*
 * Adds EventLinkViewModel_AssistedFactory to a Dagger multibound map of ViewModel factories, under
 * a string key equal to the view model's full class name.
 */
package org.valnoria.gliv.ux.event;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface EventLinkViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.event.EventLinkViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EventLinkViewModel_AssistedFactory factory);
}
