/*
 * Serves Dagger as the Factory for MemberProfileViewModel_AssistedFactory. The static create
 * stores the three providers, get forwards them unchanged to newInstance, and newInstance calls
 * the assisted factory's injected constructor. Only providers travel this chain, so CircleApi,
 * UserApi and UserManager are obtained only when a view model is built.
 */
package org.valnoria.gliv.ux.circle.member;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class MemberProfileViewModel_AssistedFactory_Factory implements Factory<MemberProfileViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public MemberProfileViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MemberProfileViewModel_AssistedFactory get() {
    // Each get returns a separate assisted factory. The argument order circle, user, manager
    // mirrors newInstance.
    return newInstance(circleApiProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Stores the providers without validation. A null provider is only noticed once the assisted
   * factory calls get on it.
   */
  public static MemberProfileViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new MemberProfileViewModel_AssistedFactory_Factory(circleApiProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Static, so callers with providers alone can build the assisted factory.
   */
  public static MemberProfileViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new MemberProfileViewModel_AssistedFactory(circleApiProvider, userApiProvider, userManagerProvider);
  }
}
