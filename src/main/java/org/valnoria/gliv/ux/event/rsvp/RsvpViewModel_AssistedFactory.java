package org.valnoria.gliv.ux.event.rsvp;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.EventApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RsvpViewModel_AssistedFactory implements ViewModelAssistedFactory<RsvpViewModel> {
  // Providers are kept so each create call resolves its APIs then, not when the factory is built.
  private final Provider<CircleApi> circleApi;

  private final Provider<EventApi> eventApi;

  @Inject
  RsvpViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<EventApi> eventApi) {
    this.circleApi = circleApi;
    this.eventApi = eventApi;
  }

  @Override
  public RsvpViewModel create(SavedStateHandle handle) {
    // The handle is accepted to satisfy the interface but not passed on, since RsvpViewModel's
    // constructor takes only the two APIs.
    return new RsvpViewModel(circleApi.get(), eventApi.get());
  }
}
