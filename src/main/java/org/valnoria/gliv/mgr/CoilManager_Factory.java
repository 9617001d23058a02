/*
 * Builds CoilManager instances for Dagger from providers of a Context, an ImageApi and a
 * RemoteConfig. get() asks each provider for a value and passes the three to the CoilManager
 * constructor through newInstance. create only wraps the providers, and newInstance can also build
 * a CoilManager directly from ready values.
 */
package org.valnoria.gliv.mgr;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.ImageApi;
import org.valnoria.gliv.model.config.RemoteConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // Each call asks all three providers again and constructs a new CoilManager. The factory keeps
    // no instance itself.
    return newInstance(contextProvider.get(), imageApiProvider.get(), remoteConfigProvider.get());
  }

  public static CoilManager_Factory create(Provider<Context> contextProvider,
      Provider<ImageApi> imageApiProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new CoilManager_Factory(contextProvider, imageApiProvider, remoteConfigProvider);
  }

  public static CoilManager newInstance(Context context, ImageApi imageApi,
      RemoteConfig remoteConfig) {
    return new CoilManager(context, imageApi, remoteConfig);
  }
}
