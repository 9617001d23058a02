/*
 * Creates ReportContentViewModel instances from three providers. Every get() asks each provider
 * once, in the order saved state handle, analytics, circle API. It hands the results to
 * newInstance, which calls the constructor, so each call yields a new view model.
 */
package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;

public final class ReportContentViewModel_Factory implements Factory<ReportContentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  public ReportContentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider, Provider<CircleApi> circleApiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public ReportContentViewModel get() {
    // The saved state handle is fetched on every call rather than stored in the factory, so each
    // view model receives whatever handle the provider returns at that moment.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), circleApiProvider.get());
  }

  public static ReportContentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider) {
    return new ReportContentViewModel_Factory(savedStateHandleProvider, analyticsProvider, circleApiProvider);
  }

  public static ReportContentViewModel newInstance(SavedStateHandle savedStateHandle,
      Analytics analytics, CircleApi circleApi) {
    // Lets a view model be built from ready values with no providers involved.
    return new ReportContentViewModel(savedStateHandle, analytics, circleApi);
  }
}
