/*
 * Contributes CircleViewModel_AssistedFactory to the Dagger map of ViewModel assisted factories,
 * using the fully qualified CircleViewModel class name as the string key.
 */
package org.valnoria.gliv.ux.circle.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CircleViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.circle.detail.CircleViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CircleViewModel_AssistedFactory factory);
}
