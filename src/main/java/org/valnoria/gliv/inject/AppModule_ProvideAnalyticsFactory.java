/*
 * Binds Analytics by handing a DefaultAnalytics taken from defaultAnalyticsProvider to the
 * module's provideAnalytics, which produces the Analytics value.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.analytics.DefaultAnalytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<DefaultAnalytics> defaultAnalyticsProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module,
      Provider<DefaultAnalytics> defaultAnalyticsProvider) {
    this.module = module;
    this.defaultAnalyticsProvider = defaultAnalyticsProvider;
  }

  // Resolves a DefaultAnalytics on every call; this class keeps no result of its own, so repeated
  // calls reach the module again.
  @Override
  public Analytics get() {
    return provideAnalytics(module, defaultAnalyticsProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<DefaultAnalytics> defaultAnalyticsProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, defaultAnalyticsProvider);
  }

  // Fails with a NullPointerException if the module returns null, so consumers never receive a
  // null Analytics from this path.
  public static Analytics provideAnalytics(AppModule instance, DefaultAnalytics defaultAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(defaultAnalytics));
  }
}
