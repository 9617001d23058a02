/*
 * Builds OccurrenceWorker instances by combining the per-run Context and WorkerParameters with an
 * OccurrenceNotifier and a WorkScheduler drawn from providers. get() resolves both dependencies
 * and hands everything to newInstance, which is the bare constructor call and can also be used
 * directly when the caller already holds the dependencies.
 */
package org.valnoria.gliv.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.gliv.model.notifier.OccurrenceNotifier;

public final class OccurrenceWorker_Factory {
  private final Provider<OccurrenceNotifier> notifierProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public OccurrenceWorker_Factory(Provider<OccurrenceNotifier> notifierProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.notifierProvider = notifierProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  public OccurrenceWorker get(Context context, WorkerParameters params) {
    // Both providers are read on every call, so this class caches neither dependency between
    // workers.
    return newInstance(context, params, notifierProvider.get(), workSchedulerProvider.get());
  }

  public static OccurrenceWorker_Factory create(Provider<OccurrenceNotifier> notifierProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new OccurrenceWorker_Factory(notifierProvider, workSchedulerProvider);
  }

  public static OccurrenceWorker newInstance(Context context, WorkerParameters params,
      OccurrenceNotifier notifier, WorkScheduler workScheduler) {
    return new OccurrenceWorker(context, params, notifier, workScheduler);
  }
}
