/*
 * Builds OccurrenceRepo objects for Dagger from three providers: database manager, user manager
 * and work scheduler. get() resolves each provider and forwards the values through newInstance to
 * the OccurrenceRepo constructor, producing a new object every time.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.WorkScheduler;
import org.valnoria.gliv.model.db.base.DatabaseManager;

public final class OccurrenceRepo_Factory implements Factory<OccurrenceRepo> {
  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public OccurrenceRepo_Factory(Provider<DatabaseManager> dbManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<WorkScheduler> workSchedulerProvider) {
    // Only the provider references are kept; none is invoked here.
    this.dbManagerProvider = dbManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public OccurrenceRepo get() {
    // Three provider calls per invocation, in the order database manager, user manager, work
    // scheduler.
    return newInstance(dbManagerProvider.get(), userManagerProvider.get(), workSchedulerProvider.get());
  }

  public static OccurrenceRepo_Factory create(Provider<DatabaseManager> dbManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<WorkScheduler> workSchedulerProvider) {
    return new OccurrenceRepo_Factory(dbManagerProvider, userManagerProvider, workSchedulerProvider);
  }

  public static OccurrenceRepo newInstance(DatabaseManager dbManager, UserManager userManager,
      WorkScheduler workScheduler) {
    // Direct construction for callers that already hold the three dependencies.
    return new OccurrenceRepo(dbManager, userManager, workScheduler);
  }
}
