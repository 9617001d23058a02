/*
 * Creates EventLocationViewModel instances for Dagger from three providers: an Android Context, a
 * Places SDK client and a SavedStateHandle. The container builds one factory through create and
 * calls get each time it needs a view model. Each get call resolves every provider at that moment
 * and passes the results to newInstance, which calls the constructor directly.
 */
package org.valnoria.gliv.ux.event.location;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLocationViewModel_Factory implements Factory<EventLocationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EventLocationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.placesClientProvider = placesClientProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EventLocationViewModel get() {
    // The arguments follow the constructor's parameter order: context, places client, then saved
    // state handle.
    return newInstance(contextProvider.get(), placesClientProvider.get(), savedStateHandleProvider.get());
  }

  public static EventLocationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EventLocationViewModel_Factory(contextProvider, placesClientProvider, savedStateHandleProvider);
  }

  public static EventLocationViewModel newInstance(Context context, PlacesClient placesClient,
      SavedStateHandle savedStateHandle) {
    return new EventLocationViewModel(context, placesClient, savedStateHandle);
  }
}
