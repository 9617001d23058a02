/*
 * Supplies InternalDeepLinks instances: the factory holds a CircleApi provider and a NavApi
 * provider, and get resolves one value from each and hands them, in that order, to newInstance.
 */
package org.valnoria.gliv;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.NavApi;

public final class InternalDeepLinks_Factory implements Factory<InternalDeepLinks> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<NavApi> navApiProvider;

  public InternalDeepLinks_Factory(Provider<CircleApi> circleApiProvider,
      Provider<NavApi> navApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.navApiProvider = navApiProvider;
  }

  @Override
  public InternalDeepLinks get() {
    return newInstance(circleApiProvider.get(), navApiProvider.get());
  }

  public static InternalDeepLinks_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<NavApi> navApiProvider) {
    return new InternalDeepLinks_Factory(circleApiProvider, navApiProvider);
  }

  /**
   * Direct constructor call for callers that already hold both APIs, bypassing the providers.
   */
  public static InternalDeepLinks newInstance(CircleApi circleApi, NavApi navApi) {
    return new InternalDeepLinks(circleApi, navApi);
  }
}
