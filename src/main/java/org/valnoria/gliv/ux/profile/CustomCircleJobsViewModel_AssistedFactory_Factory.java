/*
 * Dagger Factory for CustomCircleJobsViewModel_AssistedFactory. The get method forwards the two
 * stored Providers, not their values, through newInstance. Each call therefore returns a new
 * assisted factory sharing those Providers, and nothing is resolved at that point.
 */
package org.valnoria.gliv.ux.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.ws.gliv.GlivService;

public final class CustomCircleJobsViewModel_AssistedFactory_Factory implements Factory<CustomCircleJobsViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<GlivService> glivServiceProvider;

  public CustomCircleJobsViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<GlivService> glivServiceProvider) {
    this.circleApiProvider = circleApiProvider;
    this.glivServiceProvider = glivServiceProvider;
  }

  /**
   * Providers are passed in the order circleApi, glivService, matching the assisted factory's
   * constructor.
   */
  @Override
  public CustomCircleJobsViewModel_AssistedFactory get() {
    return newInstance(circleApiProvider, glivServiceProvider);
  }

  public static CustomCircleJobsViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<GlivService> glivServiceProvider) {
    return new CustomCircleJobsViewModel_AssistedFactory_Factory(circleApiProvider, glivServiceProvider);
  }

  /**
   * Builds the assisted factory directly through its package-private constructor, so this class
   * must stay in the same package.
   */
  public static CustomCircleJobsViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<GlivService> glivServiceProvider) {
    return new CustomCircleJobsViewModel_AssistedFactory(circleApiProvider, glivServiceProvider);
  }
}
