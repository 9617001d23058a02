/*
 * Creates PlaylistManager objects on request. get() takes an Application and a CastManager from
 * the stored providers and forwards them to newInstance, which calls the constructor with the
 * arguments in that order. create wraps two providers in a new factory, and newInstance builds a
 * PlaylistManager straight from values already at hand.
 */
package org.valnoria.gliv.mgr.media;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;

public final class PlaylistManager_Factory implements Factory<PlaylistManager> {
  private final Provider<Application> appProvider;

  private final Provider<CastManager> castManagerProvider;

  public PlaylistManager_Factory(Provider<Application> appProvider,
      Provider<CastManager> castManagerProvider) {
    this.appProvider = appProvider;
    this.castManagerProvider = castManagerProvider;
  }

  @Override
  public PlaylistManager get() {
    return newInstance(appProvider.get(), castManagerProvider.get());
  }

  public static PlaylistManager_Factory create(Provider<Application> appProvider,
      Provider<CastManager> castManagerProvider) {
    return new PlaylistManager_Factory(appProvider, castManagerProvider);
  }

  public static PlaylistManager newInstance(Application app, CastManager castManager) {
    return new PlaylistManager(app, castManager);
  }
}
