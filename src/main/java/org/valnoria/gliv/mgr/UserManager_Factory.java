/*
 * Builds UserManager instances for Dagger from eight providers: analytics, authentication, a
 * Clock, the database manager, the Firebase manager, the service client, preferences and the
 * WorkScheduler. get() takes one value from each provider and passes them in the constructor's
 * argument order to newInstance, which calls the UserManager constructor. create only wraps the
 * providers.
 */
package org.valnoria.gliv.mgr;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.db.base.DatabaseManager;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.model.ws.firebase.FirebaseManager;
import org.valnoria.gliv.model.ws.gliv.GlivService;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<GlivService> glivServiceProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  // Stores each provider without calling it. No dependency is obtained until get() runs.
  public UserManager_Factory(Provider<Analytics> analyticsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider, Provider<Clock> clockProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<GlivService> glivServiceProvider, Provider<Prefs> prefsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.clockProvider = clockProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.glivServiceProvider = glivServiceProvider;
    this.prefsProvider = prefsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public UserManager get() {
    // Every call asks all eight providers again and constructs a new UserManager. The factory
    // caches nothing itself.
    return newInstance(analyticsProvider.get(), authenticationManagerProvider.get(), clockProvider.get(), dbManagerProvider.get(), firebaseManagerProvider.get(), glivServiceProvider.get(), prefsProvider.get(), workSchedulerProvider.get());
  }

  public static UserManager_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider, Provider<Clock> clockProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<GlivService> glivServiceProvider, Provider<Prefs> prefsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new UserManager_Factory(analyticsProvider, authenticationManagerProvider, clockProvider, dbManagerProvider, firebaseManagerProvider, glivServiceProvider, prefsProvider, workSchedulerProvider);
  }

  // Builds a UserManager directly from ready values, skipping the providers, for callers that
  // already hold all eight dependencies.
  public static UserManager newInstance(Analytics analytics,
      AuthenticationManager authenticationManager, Clock clock, DatabaseManager dbManager,
      FirebaseManager firebaseManager, GlivService glivService, Prefs prefs,
      WorkScheduler workScheduler) {
    return new UserManager(analytics, authenticationManager, clock, dbManager, firebaseManager, glivService, prefs, workScheduler);
  }
}
