/*
 * Adds PhotoViewModel_AssistedFactory to a Dagger map of ViewModel assisted factories, keyed by
 * the PhotoViewModel class's full name as a string.
 */
package org.valnoria.gliv.ux.discover.media.image;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PhotoViewModel_HiltModule { @Binds @IntoMap @StringKey(value = "org.valnoria.gliv.ux.discover.media.image.PhotoViewModel") ViewModelAssistedFactory<? extends  ViewModel> bind(PhotoViewModel_AssistedFactory factory);
 }
