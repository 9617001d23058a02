package org.valnoria.gliv.ui.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.ImageApi;
import org.valnoria.gliv.model.config.RemoteConfig;

/**
 * Builds a CoilManager from a context, an ImageApi and a RemoteConfig, all resolved fresh on every
 * get().
 */
public final class CoilManager_Factory implements Factory<CoilManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageApi> imageApiProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public CoilManager_Factory(Provider<Context> contextProvider,
      Provider<ImageApi> imageApiProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.imageApiProvider = imageApiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CoilManager get() {
    // The providers are asked in constructor-argument order; changing the parameter order of
    // CoilManager's constructor means changing it here too.
    return newInstance(contextProvider.get(), imageApiProvider.get(), remoteConfigProvider.get());
  }

  public static CoilManager_Factory create(Provider<Context> contextProvider,
      Provider<ImageApi> imageApiProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new CoilManager_Factory(contextProvider, imageApiProvider, remoteConfigProvider);
  }

  /**
   * Lets a caller build a CoilManager directly from objects it already holds, without going
   * through providers.
   */
  public static CoilManager newInstance(Context context, ImageApi imageApi,
      RemoteConfig remoteConfig) {
    return new CoilManager(context, imageApi, remoteConfig);
  }
}
