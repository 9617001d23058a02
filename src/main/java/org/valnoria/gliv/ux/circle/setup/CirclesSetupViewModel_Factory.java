/*
 * Builds a CirclesSetupViewModel from Analytics, CircleApi and UserApi providers. get() queries
 * all three providers on every call and passes the values to newInstance, so each call produces a
 * new view model. create wraps the constructor for callers that hold only providers.
 */
package org.valnoria.gliv.ux.circle.setup;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class CirclesSetupViewModel_Factory implements Factory<CirclesSetupViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserApi> userApiProvider;

  public CirclesSetupViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public CirclesSetupViewModel get() {
    return newInstance(analyticsProvider.get(), circleApiProvider.get(), userApiProvider.get());
  }

  public static CirclesSetupViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider) {
    return new CirclesSetupViewModel_Factory(analyticsProvider, circleApiProvider, userApiProvider);
  }

  /**
   * Arguments map positionally onto the CirclesSetupViewModel constructor. The three types are
   * distinct, so a reordering fails to compile instead of miswiring.
   */
  public static CirclesSetupViewModel newInstance(Analytics analytics, CircleApi circleApi,
      UserApi userApi) {
    return new CirclesSetupViewModel(analytics, circleApi, userApi);
  }
}
