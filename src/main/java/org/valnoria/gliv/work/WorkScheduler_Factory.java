package org.valnoria.gliv.work;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WorkScheduler; each get() builds a new one around the current WorkManager.
 */
public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public WorkScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkScheduler get() {
    // A new WorkScheduler is made on every call; any sharing comes from scoping outside this
    // class.
    return newInstance(workManagerProvider.get());
  }

  public static WorkScheduler_Factory create(Provider<WorkManager> workManagerProvider) {
    return new WorkScheduler_Factory(workManagerProvider);
  }

  public static WorkScheduler newInstance(WorkManager workManager) {
    return new WorkScheduler(workManager);
  }
}
