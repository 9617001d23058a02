/*
 * Creates ProfileViewModel instances. Each create call resolves six Providers and passes the
 * values in field order to the view model constructor. The view model receives values only, and
 * the construction step takes nothing from the caller.
 */
package org.valnoria.gliv.ux.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<FirebaseManager> firebaseManager;

  /**
   * Typed DevicePrefsApi despite its name; it supplies the third ProfileViewModel constructor
   * argument.
   */
  private final Provider<DevicePrefsApi> prefs;

  private final Provider<UpdateApi> updateApi;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  /**
   * Stores the Providers without calling them, so building the factory resolves no dependency.
   */
  @Inject
  ProfileViewModel_AssistedFactory(Provider<CircleApi> circleApi,
      Provider<FirebaseManager> firebaseManager, Provider<DevicePrefsApi> prefs,
      Provider<UpdateApi> updateApi, Provider<UserApi> userApi,
      Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.firebaseManager = firebaseManager;
    this.prefs = prefs;
    this.updateApi = updateApi;
    this.userApi = userApi;
    this.userManager = userManager;
  }

  /**
   * The argument order circleApi, firebaseManager, prefs, updateApi, userApi, userManager must
   * match the ProfileViewModel constructor.
   */
  @Override
  public ProfileViewModel create(SavedStateHandle handle) {
    return new ProfileViewModel(circleApi.get(), firebaseManager.get(), prefs.get(), updateApi.get(), userApi.get(), userManager.get());
  }
}
