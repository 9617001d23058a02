/*
 * Registers MrnAddViewModel_AssistedFactory in a Dagger multibound map of ViewModel assisted
 * factories, keyed by the fully qualified MrnAddViewModel class name.
 */
package org.valnoria.gliv.ux.auth;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MrnAddViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.auth.MrnAddViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MrnAddViewModel_AssistedFactory factory);
}
