/*
 * Keeps providers for CircleApi, EventApi and UserManager and hands them on unresolved to each
 * RsvpViewModel_AssistedFactory it builds. create wraps the providers once, and every later get
 * builds a fresh assisted factory through newInstance.
 */
package org.valnoria.gliv.ux.event.rsvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.repository.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RsvpViewModel_AssistedFactory_Factory implements Factory<RsvpViewModel_AssistedFactory> {
  // Provider fields are stored as given; a null one would surface only when the assisted factory
  // calls get on it.
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public RsvpViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<EventApi> eventApiProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RsvpViewModel_AssistedFactory get() {
    // Passes the providers, not their values, so nothing is resolved here; resolution waits for
    // the assisted factory's create.
    return newInstance(circleApiProvider, eventApiProvider, userManagerProvider);
  }

  public static RsvpViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<EventApi> eventApiProvider,
      Provider<UserManager> userManagerProvider) {
    // Only stores the providers; no dependency is touched until get.
    return new RsvpViewModel_AssistedFactory_Factory(circleApiProvider, eventApiProvider, userManagerProvider);
  }

  // The argument order must match the assisted factory's constructor: circleApi first, eventApi
  // second, userManager third.
  public static RsvpViewModel_AssistedFactory newInstance(Provider<CircleApi> circleApi,
      Provider<EventApi> eventApi, Provider<UserManager> userManager) {
    return new RsvpViewModel_AssistedFactory(circleApi, eventApi, userManager);
  }
}
