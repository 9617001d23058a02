/*
 * Builds a CirclesSetupViewModel on request, taking analytics, the circle API and the user API
 * from Dagger providers at that moment.
 */
package org.valnoria.gliv.ux.circle.setup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class CirclesSetupViewModel_AssistedFactory implements ViewModelAssistedFactory<CirclesSetupViewModel> {
  /**
   * Fields hold providers rather than instances, so nothing is obtained until create runs, and
   * each create call asks every provider again.
   */
  private final Provider<Analytics> analytics;

  private final Provider<CircleApi> circleApi;

  private final Provider<UserApi> userApi;

  @Inject
  CirclesSetupViewModel_AssistedFactory(Provider<Analytics> analytics,
      Provider<CircleApi> circleApi, Provider<UserApi> userApi) {
    this.analytics = analytics;
    this.circleApi = circleApi;
    this.userApi = userApi;
  }

  @Override
  public CirclesSetupViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used; the view model's constructor takes only these three
    // dependencies, in this order.
    return new CirclesSetupViewModel(analytics.get(), circleApi.get(), userApi.get());
  }
}
