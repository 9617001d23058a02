/*
 * Builds ProfileViewModel instances for dependency injection from six providers held by the
 * factory. The static create method wraps the providers in a factory. get resolves one value from
 * each provider and passes them to newInstance. newInstance calls the view model constructor
 * directly, so code that already holds the six dependencies can build the view model without the
 * providers.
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

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<UpdateApi> updateApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public ProfileViewModel_Factory(Provider<CircleApi> circleApiProvider,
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

  @Override
  public ProfileViewModel get() {
    // The providers are resolved when get is called, not in the constructor, so each call builds a
    // new view model from whatever the providers hand out at that moment. The argument order here
    // must match newInstance and the constructor.
    return newInstance(circleApiProvider.get(), firebaseManagerProvider.get(), prefsProvider.get(), updateApiProvider.get(), userApiProvider.get(), userManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<FirebaseManager> firebaseManagerProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<UpdateApi> updateApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new ProfileViewModel_Factory(circleApiProvider, firebaseManagerProvider, prefsProvider, updateApiProvider, userApiProvider, userManagerProvider);
  }

  public static ProfileViewModel newInstance(CircleApi circleApi, FirebaseManager firebaseManager,
      DevicePrefsApi prefs, UpdateApi updateApi, UserApi userApi, UserManager userManager) {
    // Constructor order is circleApi, firebaseManager, prefs, updateApi, userApi, userManager. A
    // new dependency has to be added here, in get and in create together.
    return new ProfileViewModel(circleApi, firebaseManager, prefs, updateApi, userApi, userManager);
  }
}
