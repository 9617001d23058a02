/*
 * Builds EventLocationViewModel_AssistedFactory for Dagger from providers of Context and
 * PlacesClient. create stores the two providers once, and get then calls newInstance. newInstance
 * passes the providers themselves rather than their values, so no Context or PlacesClient is
 * resolved until the assisted factory's create runs.
 */
package org.valnoria.gliv.ux.event.location;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLocationViewModel_AssistedFactory_Factory implements Factory<EventLocationViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public EventLocationViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.contextProvider = contextProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public EventLocationViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory; this class caches none.
    return newInstance(contextProvider, placesClientProvider);
  }

  public static EventLocationViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<PlacesClient> placesClientProvider) {
    return new EventLocationViewModel_AssistedFactory_Factory(contextProvider, placesClientProvider);
  }

  public static EventLocationViewModel_AssistedFactory newInstance(
      Provider<Context> context, Provider<PlacesClient> placesClient) {
    return new EventLocationViewModel_AssistedFactory(context, placesClient);
  }
}
