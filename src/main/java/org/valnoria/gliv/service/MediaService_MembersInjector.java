/*
 * Sets the CastManager and PlaylistManager fields of an existing MediaService from two stored
 * providers. injectMembers pulls one value from each and assigns them in that order through static
 * helpers, and those helpers can also be called on their own.
 */
package org.valnoria.gliv.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.media.PlaylistManager;
import org.valnoria.mobile.media.cast.CastManager;

public final class MediaService_MembersInjector implements MembersInjector<MediaService> {
  private final Provider<CastManager> castManagerProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  public MediaService_MembersInjector(Provider<CastManager> castManagerProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.castManagerProvider = castManagerProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  public static MembersInjector<MediaService> create(Provider<CastManager> castManagerProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new MediaService_MembersInjector(castManagerProvider, playlistManagerProvider);
  }

  @Override
  public void injectMembers(MediaService instance) {
    // Each injectMembers call asks both providers again and overwrites the fields. A null instance
    // fails here, before playlistManager is touched.
    injectCastManager(instance, castManagerProvider.get());
    injectPlaylistManager(instance, playlistManagerProvider.get());
  }

  public static void injectCastManager(MediaService instance, CastManager castManager) {
    // Direct field write, so castManager must not be private to MediaService.
    instance.castManager = castManager;
  }

  public static void injectPlaylistManager(MediaService instance,
      PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }
}
