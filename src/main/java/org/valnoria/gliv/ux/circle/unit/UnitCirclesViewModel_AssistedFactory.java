/*
 * Builds a UnitCirclesViewModel on request, taking the circle API, the user API and the
 * UserManager from Dagger providers at that moment.
 */
package org.valnoria.gliv.ux.circle.unit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class UnitCirclesViewModel_AssistedFactory implements ViewModelAssistedFactory<UnitCirclesViewModel> {
  /**
   * Fields hold providers rather than instances, so nothing is obtained until create runs, and
   * each create call asks every provider again.
   */
  private final Provider<CircleApi> circleApi;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  @Inject
  UnitCirclesViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<UserApi> userApi,
      Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.userApi = userApi;
    this.userManager = userManager;
  }

  @Override
  public UnitCirclesViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used; the view model's constructor takes only these three
    // dependencies, in this order.
    return new UnitCirclesViewModel(circleApi.get(), userApi.get(), userManager.get());
  }
}
