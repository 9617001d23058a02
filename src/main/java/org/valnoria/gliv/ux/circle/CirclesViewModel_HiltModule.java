/*
 * Adds CirclesViewModel_AssistedFactory to a Dagger multibound map of ViewModel assisted
 * factories, keyed by the fully qualified CirclesViewModel class name.
 */
package org.valnoria.gliv.ux.circle;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CirclesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.circle.CirclesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CirclesViewModel_AssistedFactory factory);
}
