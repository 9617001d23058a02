package org.valnoria.gliv.ux.event.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.repository.UserPrefsRepo;

/**
 * Builds an EventFilterViewModel from Analytics and UserPrefsRepo providers and creates a new view model on
 * every get call.
 */
public final class EventFilterViewModel_Factory implements Factory<EventFilterViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefsRepo> userPrefsProvider;

  public EventFilterViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<UserPrefsRepo> userPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public EventFilterViewModel get() {
    // The providers are read at each call, so each view model gets whatever instance the providers'
    // scopes yield.
    return newInstance(analyticsProvider.get(), userPrefsProvider.get());
  }

  public static EventFilterViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<UserPrefsRepo> userPrefsProvider) {
    return new EventFilterViewModel_Factory(analyticsProvider, userPrefsProvider);
  }

  /**
   * Takes already resolved dependencies, so the constructor can be called without going through a
   * provider.
   */
  public static EventFilterViewModel newInstance(Analytics analytics, UserPrefsRepo userPrefs) {
    return new EventFilterViewModel(analytics, userPrefs);
  }
}
