/*
 * Builds VideoViewModel instances: the injected constructor keeps providers for CastManager and
 * PlaylistManager, and each create call resolves both and passes them, CastManager first, to the
 * VideoViewModel constructor.
 */
package org.valnoria.gliv.ux.discover.media.video;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.media.PlaylistManager;
import org.valnoria.mobile.media.cast.CastManager;

public final class VideoViewModel_AssistedFactory implements ViewModelAssistedFactory<VideoViewModel> { @Inject VideoViewModel_AssistedFactory( Provider<CastManager> castManager, Provider<PlaylistManager> playlistManager ) { this.castManager = castManager;
  this.playlistManager = playlistManager;


 }
  /**
   * The SavedStateHandle argument is not passed on.
   */
  @Override
	public VideoViewModel create(SavedStateHandle state) { return new VideoViewModel(castManager.get(), playlistManager.get());
 }
private final Provider<org.valnoria.mobile.media.cast.CastManager> castManager;
private final Provider<PlaylistManager> playlistManager;
 }
