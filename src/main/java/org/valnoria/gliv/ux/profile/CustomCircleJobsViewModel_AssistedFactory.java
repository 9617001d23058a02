/*
 * Produces CustomCircleJobsViewModel objects. Each create call resolves the circleApi and
 * glivService Providers and passes the values to the view model constructor in that order.
 */
package org.valnoria.gliv.ux.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.ws.gliv.GlivService;

public final class CustomCircleJobsViewModel_AssistedFactory implements ViewModelAssistedFactory<CustomCircleJobsViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<GlivService> glivService;

  /**
   * Only stores the Providers, so no dependency is resolved until create is called.
   */
  @Inject
  CustomCircleJobsViewModel_AssistedFactory(Provider<CircleApi> circleApi,
      Provider<GlivService> glivService) {
    this.circleApi = circleApi;
    this.glivService = glivService;
  }

  @Override
  public CustomCircleJobsViewModel create(SavedStateHandle handle) {
    return new CustomCircleJobsViewModel(circleApi.get(), glivService.get());
  }
}
