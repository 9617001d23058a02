/*
 * Adds AlbumViewModel_AssistedFactory to a Dagger map of ViewModel assisted factories, keyed by
 * the AlbumViewModel class's full name as a string.
 */
package org.valnoria.gliv.ux.discover.media.audio;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AlbumViewModel_HiltModule { @Binds @IntoMap @StringKey(value = "org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel") ViewModelAssistedFactory<? extends  ViewModel> bind(AlbumViewModel_AssistedFactory factory);
 }
