/*
 * Builds ReportContentViewModel instances by resolving its Analytics and CircleApi providers on
 * each create call and passing them after the caller's SavedStateHandle.
 */
package org.valnoria.gliv.ux.circle.feed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;

public final class ReportContentViewModel_AssistedFactory implements ViewModelAssistedFactory<ReportContentViewModel> {
  /**
   * Analytics here is org.valnoria.gliv.analytics.Analytics, in a different package from the
   * analytics type the feed fragment injector uses.
   */
  private final Provider<Analytics> analytics;

  private final Provider<CircleApi> circleApi;

  @Inject
  ReportContentViewModel_AssistedFactory(Provider<Analytics> analytics,
      Provider<CircleApi> circleApi) {
    this.analytics = analytics;
    this.circleApi = circleApi;
  }

  @Override
  public ReportContentViewModel create(SavedStateHandle handle) {
    return new ReportContentViewModel(handle, analytics.get(), circleApi.get());
  }
}
