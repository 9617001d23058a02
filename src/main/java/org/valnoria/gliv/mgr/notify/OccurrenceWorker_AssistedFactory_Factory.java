/*
 * Builds OccurrenceWorker_AssistedFactory objects for the dependency graph. Unlike the value
 * factories, get() does not call its providers. It passes the provider objects themselves to
 * newInstance, so the notifier and scheduler are resolved later, each time the assisted factory
 * creates a worker. create wraps the two providers in a new factory.
 */
package org.valnoria.gliv.mgr.notify;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.WorkScheduler;

public final class OccurrenceWorker_AssistedFactory_Factory implements Factory<OccurrenceWorker_AssistedFactory> {
  private final Provider<OccurrenceNotifier> notifierProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public OccurrenceWorker_AssistedFactory_Factory(Provider<OccurrenceNotifier> notifierProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.notifierProvider = notifierProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public OccurrenceWorker_AssistedFactory get() {
    // Passing providers rather than values defers building the OccurrenceNotifier and
    // WorkScheduler until a worker is made.
    return newInstance(notifierProvider, workSchedulerProvider);
  }

  public static OccurrenceWorker_AssistedFactory_Factory create(
      Provider<OccurrenceNotifier> notifierProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new OccurrenceWorker_AssistedFactory_Factory(notifierProvider, workSchedulerProvider);
  }

  public static OccurrenceWorker_AssistedFactory newInstance(
      Provider<OccurrenceNotifier> notifierProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new OccurrenceWorker_AssistedFactory(notifierProvider, workSchedulerProvider);
  }
}
