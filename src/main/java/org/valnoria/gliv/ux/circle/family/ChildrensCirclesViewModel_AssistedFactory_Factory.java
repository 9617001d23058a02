/*
 * Supplies ChildrensCirclesViewModel_AssistedFactory objects to the dependency graph from four
 * held providers. The static create builds this holder, get delegates to the static newInstance,
 * and newInstance hands the providers themselves, not their values, to the assisted factory's
 * constructor. No provider is queried here, so none of the underlying objects is built until the
 * assisted factory's create runs.
 */
package org.valnoria.gliv.ux.circle.family;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class ChildrensCirclesViewModel_AssistedFactory_Factory implements Factory<ChildrensCirclesViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public ChildrensCirclesViewModel_AssistedFactory_Factory(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ChildrensCirclesViewModel_AssistedFactory get() {
    return newInstance(circleApiProvider, contextProvider, userApiProvider, userManagerProvider);
  }

  public static ChildrensCirclesViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new ChildrensCirclesViewModel_AssistedFactory_Factory(circleApiProvider, contextProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Argument order matches the assisted factory constructor: circleApi, context, userApi,
   * userManager. Because the four provider types differ, a swap fails to compile rather than
   * binding the wrong dependency.
   */
  public static ChildrensCirclesViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new ChildrensCirclesViewModel_AssistedFactory(circleApiProvider, contextProvider, userApiProvider, userManagerProvider);
  }
}
