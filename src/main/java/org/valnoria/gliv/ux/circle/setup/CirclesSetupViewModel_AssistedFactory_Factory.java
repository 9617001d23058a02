/*
 * Dagger Factory that hands out CirclesSetupViewModel_AssistedFactory objects. The three providers
 * come in through the constructor or the static create method and are stored unchanged. get
 * forwards them to newInstance, which calls the assisted factory's constructor without calling get
 * on any provider.
 */
package org.valnoria.gliv.ux.circle.setup;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class CirclesSetupViewModel_AssistedFactory_Factory implements Factory<CirclesSetupViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserApi> userApiProvider;

  public CirclesSetupViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public CirclesSetupViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so dependencies stay unresolved until the
    // assisted factory's create runs; each call returns a new assisted factory.
    return newInstance(analyticsProvider, circleApiProvider, userApiProvider);
  }

  public static CirclesSetupViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CircleApi> circleApiProvider,
      Provider<UserApi> userApiProvider) {
    return new CirclesSetupViewModel_AssistedFactory_Factory(analyticsProvider, circleApiProvider, userApiProvider);
  }

  /**
   * Static path that builds the assisted factory straight from providers, without needing an
   * instance of this Factory.
   */
  public static CirclesSetupViewModel_AssistedFactory newInstance(Provider<Analytics> analytics,
      Provider<CircleApi> circleApi, Provider<UserApi> userApi) {
    return new CirclesSetupViewModel_AssistedFactory(analytics, circleApi, userApi);
  }
}
