/*
 * Builds a new VideoViewModel on each get() call from a cast manager and a playlist manager. Both
 * are pulled from their providers at that moment, not when the factory is made.
 */
package org.valnoria.gliv.ux.discover.media.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.media.PlaylistManager;
import org.valnoria.mobile.media.cast.CastManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<CastManager> castManagerProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  public VideoViewModel_Factory(Provider<CastManager> castManagerProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.castManagerProvider = castManagerProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public VideoViewModel get() {
    return newInstance(castManagerProvider.get(), playlistManagerProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<CastManager> castManagerProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new VideoViewModel_Factory(castManagerProvider, playlistManagerProvider);
  }

  // get() funnels through this static method, so the constructor call lives in one place and
  // callers that already hold both dependencies can use it directly.
  public static VideoViewModel newInstance(CastManager castManager,
      PlaylistManager playlistManager) {
    return new VideoViewModel(castManager, playlistManager);
  }
}
