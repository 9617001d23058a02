package org.valnoria.gliv.ux.event.rsvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.EventApi;

/**
 * Builds RsvpViewModel_AssistedFactory for the graph; it keeps the Providers unresolved and hands
 * them on.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RsvpViewModel_AssistedFactory_Factory implements Factory<RsvpViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<EventApi> eventApiProvider;

  public RsvpViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<EventApi> eventApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public RsvpViewModel_AssistedFactory get() {
    // Forwards the Providers rather than calling get, so no API is created until a ViewModel is.
    return newInstance(circleApiProvider, eventApiProvider);
  }

  public static RsvpViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<EventApi> eventApiProvider) {
    return new RsvpViewModel_AssistedFactory_Factory(circleApiProvider, eventApiProvider);
  }

  // The argument order must match the assisted factory's constructor: circleApi first, eventApi
  // second.
  public static RsvpViewModel_AssistedFactory newInstance(Provider<CircleApi> circleApi,
      Provider<EventApi> eventApi) {
    return new RsvpViewModel_AssistedFactory(circleApi, eventApi);
  }
}
