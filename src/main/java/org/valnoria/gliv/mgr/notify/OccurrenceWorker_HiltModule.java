/*
 * Registers OccurrenceWorker_AssistedFactory in a map of worker factories, keyed by the worker's
 * fully qualified class name, so a lookup by that name yields this factory.
 */
package org.valnoria.gliv.mgr.notify;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OccurrenceWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.mgr.notify.OccurrenceWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OccurrenceWorker_AssistedFactory occurrenceWorker_AssistedFactory);
}
