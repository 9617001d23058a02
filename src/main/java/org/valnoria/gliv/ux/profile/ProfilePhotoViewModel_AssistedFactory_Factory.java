/*
 * Dagger Factory for ProfilePhotoViewModel_AssistedFactory. It keeps five Providers, and get
 * passes the Provider objects themselves through newInstance, so producing the assisted factory
 * resolves no dependency. Every get call returns a new assisted factory sharing the same
 * Providers. The static create wires this Factory, and newInstance builds the assisted factory
 * without one.
 */
package org.valnoria.gliv.ux.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.util.CoilManager;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ProfilePhotoViewModel_AssistedFactory_Factory implements Factory<ProfilePhotoViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoilManager> coilManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Stores the Providers in the order analytics, coilManager, photoUtil, userApi, userManager,
   * which create and newInstance also follow.
   */
  public ProfilePhotoViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoilManager> coilManagerProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coilManagerProvider = coilManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * The parameter types are all distinct, so misordering the arguments fails to compile instead of
   * mixing dependencies.
   */
  @Override
  public ProfilePhotoViewModel_AssistedFactory get() {
    return newInstance(analyticsProvider, coilManagerProvider, photoUtilProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Static wiring entry point; it stores the Providers and calls none of them.
   */
  public static ProfilePhotoViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CoilManager> coilManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new ProfilePhotoViewModel_AssistedFactory_Factory(analyticsProvider, coilManagerProvider, photoUtilProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Calls the assisted factory's package-private constructor, which is reachable only because both
   * classes share this package.
   */
  public static ProfilePhotoViewModel_AssistedFactory newInstance(
      Provider<Analytics> analyticsProvider, Provider<CoilManager> coilManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new ProfilePhotoViewModel_AssistedFactory(analyticsProvider, coilManagerProvider, photoUtilProvider, userApiProvider, userManagerProvider);
  }
}
