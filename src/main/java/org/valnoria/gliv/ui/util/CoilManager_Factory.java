/*
 * Holds three Dagger providers and turns them into a CoilManager on demand. create only stores the
 * providers, and nothing is resolved until get runs. get then defers to newInstance, the one place
 * the CoilManager constructor is called.
 */
package org.valnoria.gliv.ui.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.webservice.firebase.ImageService;

/**
 * Builds a CoilManager from the application, an ImageService and a RemoteConfig, all resolved
 * fresh on every get().
 */
public final class CoilManager_Factory implements Factory<CoilManager> {
  /**
   * Typed as Application rather than Context, so only an application object can be supplied here.
   */
  private final Provider<Application> contextProvider;

  private final Provider<ImageService> imageApiProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public CoilManager_Factory(Provider<Application> contextProvider,
      Provider<ImageService> imageApiProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.imageApiProvider = imageApiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CoilManager get() {
    // Java evaluates arguments left to right, so the application is resolved before the image
    // service, and the image service before the remote config.
    return newInstance(contextProvider.get(), imageApiProvider.get(), remoteConfigProvider.get());
  }

  public static CoilManager_Factory create(Provider<Application> contextProvider,
      Provider<ImageService> imageApiProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new CoilManager_Factory(contextProvider, imageApiProvider, remoteConfigProvider);
  }

  public static CoilManager newInstance(Application context, ImageService imageApi,
      RemoteConfig remoteConfig) {
    return new CoilManager(context, imageApi, remoteConfig);
  }
}
