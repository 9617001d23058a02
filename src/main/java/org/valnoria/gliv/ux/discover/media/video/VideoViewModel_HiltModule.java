/*
 * Adds VideoViewModel_AssistedFactory to a Dagger map of ViewModel assisted factories, keyed by
 * the VideoViewModel class's full name as a string.
 */
package org.valnoria.gliv.ux.discover.media.video;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VideoViewModel_HiltModule { @Binds @IntoMap @StringKey(value = "org.valnoria.gliv.ux.discover.media.video.VideoViewModel") ViewModelAssistedFactory<? extends  ViewModel> bind(VideoViewModel_AssistedFactory factory);
 }
