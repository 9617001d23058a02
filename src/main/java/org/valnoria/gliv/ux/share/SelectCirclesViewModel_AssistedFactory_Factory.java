/*
 * Supplies SelectCirclesViewModel_AssistedFactory instances to the object graph. The three
 * providers are stored, not resolved: get passes the Provider objects themselves through
 * newInstance. Context, CircleApi and UserApi are therefore looked up only later, when the
 * assisted factory builds a view model. create and newInstance are static, so callers can build
 * either object without going through get.
 */
package org.valnoria.gliv.ux.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class SelectCirclesViewModel_AssistedFactory_Factory implements Factory<SelectCirclesViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserApi> userApiProvider;

  public SelectCirclesViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.circleApiProvider = circleApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SelectCirclesViewModel_AssistedFactory get() {
    // Each get call returns a new assisted factory, and nothing here caches it.
    return newInstance(contextProvider, circleApiProvider, userApiProvider);
  }

  public static SelectCirclesViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<CircleApi> circleApiProvider,
      Provider<UserApi> userApiProvider) {
    return new SelectCirclesViewModel_AssistedFactory_Factory(contextProvider, circleApiProvider, userApiProvider);
  }

  public static SelectCirclesViewModel_AssistedFactory newInstance(
      Provider<Context> contextProvider, Provider<CircleApi> circleApiProvider,
      Provider<UserApi> userApiProvider) {
    return new SelectCirclesViewModel_AssistedFactory(contextProvider, circleApiProvider, userApiProvider);
  }
}
