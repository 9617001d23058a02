/*
 * Creates ProfilePhotoViewModel instances. The caller's SavedStateHandle is passed as the first
 * constructor argument, followed by values from five Providers resolved on each create call.
 * Analytics here is org.valnoria.gliv.analytics.Analytics, a different type from the mgr.analytics
 * one used by the note view models, so the two bindings are not interchangeable.
 */
package org.valnoria.gliv.ux.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.util.CoilManager;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ProfilePhotoViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfilePhotoViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<CoilManager> coilManager;

  private final Provider<PhotoUtil> photoUtil;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  /**
   * Stores Providers without calling them, so building the factory resolves nothing.
   */
  @Inject
  ProfilePhotoViewModel_AssistedFactory(Provider<Analytics> analytics,
      Provider<CoilManager> coilManager, Provider<PhotoUtil> photoUtil,
      Provider<UserApi> userApi, Provider<UserManager> userManager) {
    this.analytics = analytics;
    this.coilManager = coilManager;
    this.photoUtil = photoUtil;
    this.userApi = userApi;
    this.userManager = userManager;
  }

  /**
   * The handle goes first, then values in the order analytics, coilManager, photoUtil, userApi,
   * userManager, which must match the ProfilePhotoViewModel constructor.
   */
  @Override
  public ProfilePhotoViewModel create(SavedStateHandle handle) {
    return new ProfilePhotoViewModel(handle, analytics.get(), coilManager.get(), photoUtil.get(), userApi.get(), userManager.get());
  }
}
