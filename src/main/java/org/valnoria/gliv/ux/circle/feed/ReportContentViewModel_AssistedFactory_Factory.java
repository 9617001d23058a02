/*
 * Supplies ReportContentViewModel_AssistedFactory objects to the dependency graph. The static
 * create builds this holder from two providers, and get forwards them through the static
 * newInstance. The assisted factory receives the providers themselves, so neither Analytics nor
 * CircleApi is resolved here.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;

public final class ReportContentViewModel_AssistedFactory_Factory implements Factory<ReportContentViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  public ReportContentViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
  }

  @Override
  public ReportContentViewModel_AssistedFactory get() {
    return newInstance(analyticsProvider, circleApiProvider);
  }

  public static ReportContentViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CircleApi> circleApiProvider) {
    return new ReportContentViewModel_AssistedFactory_Factory(analyticsProvider, circleApiProvider);
  }

  /**
   * Arguments go in constructor order, analytics then circleApi; their types differ, so swapping
   * them fails to compile.
   */
  public static ReportContentViewModel_AssistedFactory newInstance(
      Provider<Analytics> analyticsProvider, Provider<CircleApi> circleApiProvider) {
    return new ReportContentViewModel_AssistedFactory(analyticsProvider, circleApiProvider);
  }
}
