/*
 * Creates EventsViewModel instances for Dagger from five providers: the card, device preferences,
 * event and user preferences APIs, plus a UserManager. Dagger builds one factory through create
 * and calls get whenever it needs a view model. Each get call resolves every provider afresh and
 * passes the values to newInstance, which calls the constructor, so every call returns a new
 * EventsViewModel.
 */
package org.valnoria.gliv.ux.event.upcoming;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.api.UserPrefsApi;
import org.valnoria.gliv.model.repository.UserManager;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<CardApi> cardApiProvider;

  private final Provider<DevicePrefsApi> devicePrefsApiProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserPrefsApi> userPrefsProvider;

  /**
   * The constructor holds the providers unresolved, and nothing is fetched until get runs.
   */
  public EventsViewModel_Factory(Provider<CardApi> cardApiProvider,
      Provider<DevicePrefsApi> devicePrefsApiProvider, Provider<EventApi> eventApiProvider,
      Provider<UserManager> userManagerProvider, Provider<UserPrefsApi> userPrefsProvider) {
    this.cardApiProvider = cardApiProvider;
    this.devicePrefsApiProvider = devicePrefsApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public EventsViewModel get() {
    // The arguments follow the constructor's parameter order: card API, device preferences API,
    // event API, user manager, then user preferences.
    return newInstance(cardApiProvider.get(), devicePrefsApiProvider.get(), eventApiProvider.get(), userManagerProvider.get(), userPrefsProvider.get());
  }

  public static EventsViewModel_Factory create(Provider<CardApi> cardApiProvider,
      Provider<DevicePrefsApi> devicePrefsApiProvider, Provider<EventApi> eventApiProvider,
      Provider<UserManager> userManagerProvider, Provider<UserPrefsApi> userPrefsProvider) {
    return new EventsViewModel_Factory(cardApiProvider, devicePrefsApiProvider, eventApiProvider, userManagerProvider, userPrefsProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without going through any
   * provider.
   */
  public static EventsViewModel newInstance(CardApi cardApi, DevicePrefsApi devicePrefsApi,
      EventApi eventApi, UserManager userManager, UserPrefsApi userPrefs) {
    return new EventsViewModel(cardApi, devicePrefsApi, eventApi, userManager, userPrefs);
  }
}
