package org.valnoria.gliv.ux.event.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UserPrefsApi;

/**
 * Builds an EventFilterViewModel from a UserPrefsApi provider and creates a new view model on
 * every get call.
 */
public final class EventFilterViewModel_Factory implements Factory<EventFilterViewModel> {
  private final Provider<UserPrefsApi> userPrefsProvider;

  public EventFilterViewModel_Factory(Provider<UserPrefsApi> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public EventFilterViewModel get() {
    // The provider is read at each call, so each view model gets whatever instance the provider's
    // scope yields.
    return newInstance(userPrefsProvider.get());
  }

  public static EventFilterViewModel_Factory create(Provider<UserPrefsApi> userPrefsProvider) {
    return new EventFilterViewModel_Factory(userPrefsProvider);
  }

  /**
   * Takes an already resolved dependency, so the constructor can be called without going through a
   * provider.
   */
  public static EventFilterViewModel newInstance(UserPrefsApi userPrefs) {
    return new EventFilterViewModel(userPrefs);
  }
}
