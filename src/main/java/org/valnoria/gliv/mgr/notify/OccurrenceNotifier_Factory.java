/*
 * Assembles OccurrenceNotifier objects from six dependencies: a Context, DatabaseManager,
 * OccurrenceRepo, NotifyManager, UserPrefs and WorkScheduler. The constructor stores one provider
 * for each dependency. get() calls each provider once and hands the six results to newInstance,
 * which passes them to the OccurrenceNotifier constructor in the same order. create wraps six
 * providers in a new factory.
 */
package org.valnoria.gliv.mgr.notify;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.WorkScheduler;
import org.valnoria.gliv.model.db.base.DatabaseManager;
import org.valnoria.gliv.model.pref.UserPrefs;
import org.valnoria.gliv.model.repo.OccurrenceRepo;

public final class OccurrenceNotifier_Factory implements Factory<OccurrenceNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<OccurrenceRepo> occurrenceRepoProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * The six providers are only stored here. None is called until get() runs, so building the
   * factory creates none of the dependencies.
   */
  public OccurrenceNotifier_Factory(Provider<Context> contextProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<OccurrenceRepo> occurrenceRepoProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.occurrenceRepoProvider = occurrenceRepoProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public OccurrenceNotifier get() {
    // Java evaluates the arguments left to right, so the providers are called from the context
    // first to the work scheduler last, and any work done while building those dependencies
    // happens in that order. Every call returns a new OccurrenceNotifier.
    return newInstance(contextProvider.get(), dbManagerProvider.get(), occurrenceRepoProvider.get(), notifyManagerProvider.get(), userPrefsProvider.get(), workSchedulerProvider.get());
  }

  public static OccurrenceNotifier_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<OccurrenceRepo> occurrenceRepoProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new OccurrenceNotifier_Factory(contextProvider, dbManagerProvider, occurrenceRepoProvider, notifyManagerProvider, userPrefsProvider, workSchedulerProvider);
  }

  public static OccurrenceNotifier newInstance(Context context, DatabaseManager dbManager,
      OccurrenceRepo occurrenceRepo, NotifyManager notifyManager, UserPrefs userPrefs,
      WorkScheduler workScheduler) {
    return new OccurrenceNotifier(context, dbManager, occurrenceRepo, notifyManager, userPrefs, workScheduler);
  }
}
