/*
 * Builds EventLocationViewModel instances for Hilt's ViewModel support. It pairs an injected
 * Context and PlacesClient with the SavedStateHandle that arrives at creation time.
 */
package org.valnoria.gliv.ux.event.location;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLocationViewModel_AssistedFactory implements ViewModelAssistedFactory<EventLocationViewModel> {
  // Held as a provider and resolved only inside create, so each view model gets whatever the
  // binding supplies at that moment.
  private final Provider<Context> context;

  private final Provider<PlacesClient> placesClient;

  @Inject
  EventLocationViewModel_AssistedFactory(Provider<Context> context,
      Provider<PlacesClient> placesClient) {
    this.context = context;
    this.placesClient = placesClient;
  }

  @Override
  public EventLocationViewModel create(SavedStateHandle handle) {
    // The handle is passed straight through as the third argument, after the two resolved
    // dependencies.
    return new EventLocationViewModel(context.get(), placesClient.get(), handle);
  }
}
