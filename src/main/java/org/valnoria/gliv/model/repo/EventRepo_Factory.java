/*
 * Supplies EventRepo instances to Dagger from five providers: analytics, circle service, database
 * manager, event service and user manager. The constructor or create stores the providers. get()
 * resolves all five and passes them to newInstance, which builds a fresh EventRepo on every call.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.db.base.DatabaseManager;
import org.valnoria.gliv.model.ws.firebase.CircleService;
import org.valnoria.gliv.model.ws.firebase.EventService;

public final class EventRepo_Factory implements Factory<EventRepo> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleService> circleServiceProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<EventService> eventServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public EventRepo_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleService> circleServiceProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<EventService> eventServiceProvider, Provider<UserManager> userManagerProvider) {
    // Only the references are stored here, and none of the providers is invoked until get() runs.
    this.analyticsProvider = analyticsProvider;
    this.circleServiceProvider = circleServiceProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public EventRepo get() {
    // Each call asks every provider once, in field order, then constructs a new EventRepo.
    // Repeated calls therefore never return the same repository object.
    return newInstance(analyticsProvider.get(), circleServiceProvider.get(), dbManagerProvider.get(), eventServiceProvider.get(), userManagerProvider.get());
  }

  public static EventRepo_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleService> circleServiceProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<EventService> eventServiceProvider, Provider<UserManager> userManagerProvider) {
    return new EventRepo_Factory(analyticsProvider, circleServiceProvider, dbManagerProvider, eventServiceProvider, userManagerProvider);
  }

  /**
   * Lets a caller pass the five dependencies directly instead of through providers. They must be
   * given in the order the EventRepo constructor expects.
   */
  public static EventRepo newInstance(Analytics analytics, CircleService circleService,
      DatabaseManager dbManager, EventService eventService, UserManager userManager) {
    return new EventRepo(analytics, circleService, dbManager, eventService, userManager);
  }
}
