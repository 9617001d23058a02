/*
 * Dagger Factory for ProfileViewModel_AssistedFactory. It holds six Providers, and get forwards
 * them, not their values, through newInstance, so nothing is resolved when the assisted factory is
 * built. Each get call returns a new assisted factory sharing the same Providers. The static
 * create builds this Factory, while newInstance builds the assisted factory directly, and both
 * follow one parameter order.
 */
package org.valnoria.gliv.ux.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager;

public final class ProfileViewModel_AssistedFactory_Factory implements Factory<ProfileViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  /**
   * Holds the Provider of DevicePrefsApi, passed third in every constructor and method here.
   */
  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<UpdateApi> updateApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Stores each Provider unchanged. The order circleApi, firebaseManager, prefs, updateApi,
   * userApi, userManager must stay aligned with create, newInstance and the assisted factory's
   * constructor.
   */
  public ProfileViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<FirebaseManager> firebaseManagerProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<UpdateApi> updateApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.prefsProvider = prefsProvider;
    this.updateApiProvider = updateApiProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Every parameter type is distinct, so misordered arguments fail to compile rather than swapping
   * dependencies.
   */
  @Override
  public ProfileViewModel_AssistedFactory get() {
    return newInstance(circleApiProvider, firebaseManagerProvider, prefsProvider, updateApiProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Static wiring entry point; it only stores the Providers, so creating it is cheap and calls no
   * Provider.
   */
  public static ProfileViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<FirebaseManager> firebaseManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<UpdateApi> updateApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new ProfileViewModel_AssistedFactory_Factory(circleApiProvider, firebaseManagerProvider, prefsProvider, updateApiProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Builds the assisted factory through its package-private constructor, which is reachable only
   * because both classes live in this package.
   */
  public static ProfileViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<FirebaseManager> firebaseManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<UpdateApi> updateApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new ProfileViewModel_AssistedFactory(circleApiProvider, firebaseManagerProvider, prefsProvider, updateApiProvider, userApiProvider, userManagerProvider);
  }
}
