package org.valnoria.gliv.ux.event.rsvp;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.repository.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RsvpViewModel_AssistedFactory implements ViewModelAssistedFactory<RsvpViewModel> {
  // Providers are kept so each create call resolves its dependencies then, not when the factory is built.
  private final Provider<CircleApi> circleApi;

  private final Provider<EventApi> eventApi;

  private final Provider<UserManager> userManager;

  @Inject
  RsvpViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<EventApi> eventApi,
      Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.eventApi = eventApi;
    this.userManager = userManager;
  }

  @Override
  public RsvpViewModel create(SavedStateHandle handle) {
    // The handle is accepted to satisfy the interface but not passed on, since RsvpViewModel's
    // constructor takes only the two APIs and the user manager.
    return new RsvpViewModel(circleApi.get(), eventApi.get(), userManager.get());
  }
}
