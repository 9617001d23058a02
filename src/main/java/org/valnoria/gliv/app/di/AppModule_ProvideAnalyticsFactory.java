/*
 * Supplies the Analytics binding: each get() fetches a DefaultAnalytics from its provider and
 * hands it to AppModule.provideAnalytics, whose result is returned as the Analytics type. The
 * module decides which Analytics object comes back; this class only forwards the argument and
 * rejects null.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.mgr.analytics.DefaultAnalytics;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<DefaultAnalytics> defaultAnalyticsProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module,
      Provider<DefaultAnalytics> defaultAnalyticsProvider) {
    this.module = module;
    this.defaultAnalyticsProvider = defaultAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, defaultAnalyticsProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<DefaultAnalytics> defaultAnalyticsProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, defaultAnalyticsProvider);
  }

  public static Analytics provideAnalytics(AppModule instance,
      DefaultAnalytics defaultAnalytics) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideAnalytics(defaultAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
