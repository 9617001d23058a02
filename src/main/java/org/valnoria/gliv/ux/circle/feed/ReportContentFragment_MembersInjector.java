/*
 * Sets a ReportContentFragment's analytics field from one provider. It fetches a fresh value with
 * get() each time injectMembers runs, so one injector can serve many fragments.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;

public final class ReportContentFragment_MembersInjector implements MembersInjector<ReportContentFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ReportContentFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ReportContentFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ReportContentFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ReportContentFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so analytics in ReportContentFragment must not be private. Being
   * static, it also works without an injector instance.
   */
  public static void injectAnalytics(ReportContentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
