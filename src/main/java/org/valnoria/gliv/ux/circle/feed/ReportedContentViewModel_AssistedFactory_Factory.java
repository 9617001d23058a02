/*
 * Serves Dagger as the Factory for ReportedContentViewModel_AssistedFactory. The static create
 * wraps the two providers in this object, get passes them to newInstance, and newInstance calls
 * the assisted factory's package-private injected constructor. The providers move along
 * unresolved, so no CircleApi or DateFormatUtil is fetched on this path.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class ReportedContentViewModel_AssistedFactory_Factory implements Factory<ReportedContentViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  public ReportedContentViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider) {
    this.circleApiProvider = circleApiProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
  }

  @Override
  public ReportedContentViewModel_AssistedFactory get() {
    // Every get builds a new assisted factory and caches none. The providers themselves are
    // forwarded, not values taken from them.
    return newInstance(circleApiProvider, dateFormatUtilProvider);
  }

  public static ReportedContentViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<DateFormatUtil> dateFormatUtilProvider) {
    return new ReportedContentViewModel_AssistedFactory_Factory(circleApiProvider, dateFormatUtilProvider);
  }

  /**
   * Static, so callers holding only the two providers can build the assisted factory without first
   * creating this Factory.
   */
  public static ReportedContentViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<DateFormatUtil> dateFormatUtilProvider) {
    return new ReportedContentViewModel_AssistedFactory(circleApiProvider, dateFormatUtilProvider);
  }
}
