/*
 * Supplies VideoViewModel_AssistedFactory objects: the constructor or the static create method
 * stores the CastManager and PlaylistManager providers, and get forwards them through newInstance
 * to the assisted factory's constructor. Neither provider is resolved here; that waits for the
 * assisted factory's create.
 */
package org.valnoria.gliv.ux.discover.media.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.media.PlaylistManager;
import org.valnoria.mobile.media.cast.CastManager;

public final class VideoViewModel_AssistedFactory_Factory implements Factory<VideoViewModel_AssistedFactory> {
  public VideoViewModel_AssistedFactory_Factory( Provider<CastManager> castManager, Provider<PlaylistManager> playlistManager ) { this.castManagerProvider = castManager;
  this.playlistManagerProvider = playlistManager;


 }
  /**
   * Each call builds a fresh assisted factory around the same two stored providers.
   */
  @Override
	public VideoViewModel_AssistedFactory get() { return newInstance(
    			castManagerProvider,
      playlistManagerProvider
    );
 }
public static VideoViewModel_AssistedFactory_Factory create( Provider<CastManager> castManager, Provider<PlaylistManager> playlistManager ) { return new VideoViewModel_AssistedFactory_Factory(castManager,playlistManager);
 }

/**
 * Static and field-free, so it can wrap any pair of providers the caller supplies.
 */
public static VideoViewModel_AssistedFactory newInstance( Provider<CastManager> castManager, Provider<PlaylistManager> playlistManager ) { return new VideoViewModel_AssistedFactory(castManager,playlistManager);
 }
private final Provider<org.valnoria.mobile.media.cast.CastManager> castManagerProvider;
private final Provider<PlaylistManager> playlistManagerProvider;
 }
