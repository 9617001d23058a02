/*
 * Implements Dagger's Factory contract for WorkScheduler. create() stores the two providers, and
 * get() resolves them and passes the results to newInstance. newInstance can also be called
 * directly when the caller already holds a scope and a WorkManager.
 */
package org.valnoria.gliv.work;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies WorkScheduler; each get() builds a new one around the app scope and the current WorkManager.
 */
public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<WorkManager> workManagerProvider;

  public WorkScheduler_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<WorkManager> workManagerProvider) {
    this.appScopeProvider = appScopeProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkScheduler get() {
    // Each call reads both providers afresh and returns a WorkScheduler built from those results.
    return newInstance(appScopeProvider.get(), workManagerProvider.get());
  }

  public static WorkScheduler_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<WorkManager> workManagerProvider) {
    return new WorkScheduler_Factory(appScopeProvider, workManagerProvider);
  }

  public static WorkScheduler newInstance(CoroutineScope appScope, WorkManager workManager) {
    return new WorkScheduler(appScope, workManager);
  }
}
