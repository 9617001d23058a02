/*
 * Dagger Factory that hands out UnitCirclesViewModel_AssistedFactory objects. The three providers
 * come in through the constructor or the static create method and are stored unchanged. get
 * forwards them to newInstance, which calls the assisted factory's constructor without calling get
 * on any provider.
 */
package org.valnoria.gliv.ux.circle.unit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class UnitCirclesViewModel_AssistedFactory_Factory implements Factory<UnitCirclesViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public UnitCirclesViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UnitCirclesViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so dependencies stay unresolved until the
    // assisted factory's create runs; each call returns a new assisted factory.
    return newInstance(circleApiProvider, userApiProvider, userManagerProvider);
  }

  public static UnitCirclesViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new UnitCirclesViewModel_AssistedFactory_Factory(circleApiProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Static path that builds the assisted factory straight from providers, without needing an
   * instance of this Factory.
   */
  public static UnitCirclesViewModel_AssistedFactory newInstance(Provider<CircleApi> circleApi,
      Provider<UserApi> userApi, Provider<UserManager> userManager) {
    return new UnitCirclesViewModel_AssistedFactory(circleApi, userApi, userManager);
  }
}
