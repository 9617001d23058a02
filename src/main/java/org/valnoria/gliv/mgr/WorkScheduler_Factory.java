/*
 * Builds a WorkScheduler for Dagger from a provided WorkManager. get() takes a value from the
 * provider on each call, create wraps the provider, and newInstance constructs directly from a
 * WorkManager.
 */
package org.valnoria.gliv.mgr;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public WorkScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkScheduler get() {
    return newInstance(workManagerProvider.get());
  }

  public static WorkScheduler_Factory create(Provider<WorkManager> workManagerProvider) {
    return new WorkScheduler_Factory(workManagerProvider);
  }

  public static WorkScheduler newInstance(WorkManager workManager) {
    return new WorkScheduler(workManager);
  }
}
