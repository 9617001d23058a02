/*
 * Supplies NavUtil instances to Dagger; NavUtil needs only a CircleApi.
 */
package org.valnoria.gliv.ux.nav;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavUtil_Factory implements Factory<NavUtil> {
  private final Provider<CircleApi> circleApiProvider;

  public NavUtil_Factory(Provider<CircleApi> circleApiProvider) {
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public NavUtil get() {
    // Unlike the assisted factories, this resolves CircleApi right away and passes the value, so
    // each get builds a new NavUtil with whatever the provider returns at that call.
    return newInstance(circleApiProvider.get());
  }

  public static NavUtil_Factory create(Provider<CircleApi> circleApiProvider) {
    return new NavUtil_Factory(circleApiProvider);
  }

  public static NavUtil newInstance(CircleApi circleApi) {
    return new NavUtil(circleApi);
  }
}
