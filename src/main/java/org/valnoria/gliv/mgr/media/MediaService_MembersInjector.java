/*
 * Fills the castManager and playlistManager fields of a MediaService that already exists.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * setter. The setters assign the fields directly, so those fields must be visible within this
 * package, and they stay unset until injectMembers runs.
 */
package org.valnoria.gliv.mgr.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;

public final class MediaService_MembersInjector implements MembersInjector<MediaService> {
  private final Provider<CastManager> castManagerProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  public MediaService_MembersInjector(Provider<CastManager> castManagerProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.castManagerProvider = castManagerProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  public static MembersInjector<MediaService> create(
      Provider<CastManager> castManagerProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new MediaService_MembersInjector(castManagerProvider, playlistManagerProvider);
  }

  @Override
  public void injectMembers(MediaService instance) {
    // The cast manager is set before the playlist manager, and each provider is asked once per
    // call.
    injectCastManager(instance, castManagerProvider.get());
    injectPlaylistManager(instance, playlistManagerProvider.get());
  }

  public static void injectCastManager(MediaService instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectPlaylistManager(MediaService instance,
      PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }
}
