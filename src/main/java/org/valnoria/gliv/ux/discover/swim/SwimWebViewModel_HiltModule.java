/*
 * Adds SwimWebViewModel_AssistedFactory to a Dagger map of ViewModel assisted factories, keyed by
 * the SwimWebViewModel class's full name as a string.
 */
package org.valnoria.gliv.ux.discover.swim;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SwimWebViewModel_HiltModule { @Binds @IntoMap @StringKey(value = "org.valnoria.gliv.ux.discover.swim.SwimWebViewModel") ViewModelAssistedFactory<? extends  ViewModel> bind(SwimWebViewModel_AssistedFactory factory);
 }
