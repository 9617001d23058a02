/*
 * Creates RsvpViewModel instances for Dagger from providers of a CircleApi, an EventApi and a
 * UserManager. Dagger keeps one factory, built through create, and calls get whenever it needs a
 * view model. Each call resolves all three providers and hands the results to newInstance, which
 * constructs a new RsvpViewModel.
 */
package org.valnoria.gliv.ux.event.rsvp;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.repository.UserManager;

public final class RsvpViewModel_Factory implements Factory<RsvpViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public RsvpViewModel_Factory(Provider<CircleApi> circleApiProvider,
      Provider<EventApi> eventApiProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RsvpViewModel get() {
    return newInstance(circleApiProvider.get(), eventApiProvider.get(), userManagerProvider.get());
  }

  public static RsvpViewModel_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<EventApi> eventApiProvider, Provider<UserManager> userManagerProvider) {
    return new RsvpViewModel_Factory(circleApiProvider, eventApiProvider, userManagerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without any provider.
   */
  public static RsvpViewModel newInstance(CircleApi circleApi, EventApi eventApi,
      UserManager userManager) {
    return new RsvpViewModel(circleApi, eventApi, userManager);
  }
}
