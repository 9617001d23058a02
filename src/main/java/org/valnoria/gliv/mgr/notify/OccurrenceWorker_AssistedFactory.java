/*
 * Lets the Hilt integration of WorkManager create OccurrenceWorker instances. The framework
 * supplies the Context and WorkerParameters at run time, while the OccurrenceNotifier and
 * WorkScheduler come from injected providers.
 */
package org.valnoria.gliv.mgr.notify;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.WorkScheduler;

public final class OccurrenceWorker_AssistedFactory implements WorkerAssistedFactory<OccurrenceWorker> {
  private final Provider<OccurrenceNotifier> notifier;

  private final Provider<WorkScheduler> workScheduler;

  @Inject
  OccurrenceWorker_AssistedFactory(Provider<OccurrenceNotifier> notifier,
      Provider<WorkScheduler> workScheduler) {
    this.notifier = notifier;
    this.workScheduler = workScheduler;
  }

  @Override
  public OccurrenceWorker create(Context context, WorkerParameters parameters) {
    // Both providers are read only when a worker is created, so each worker gets whatever the
    // providers return at that moment.
    return new OccurrenceWorker(context, parameters, notifier.get(), workScheduler.get());
  }
}
