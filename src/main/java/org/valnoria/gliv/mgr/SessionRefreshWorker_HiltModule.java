/*
 * Registers the SessionRefreshWorker assisted factory in Dagger's map of worker factories. The key
 * is the worker's fully qualified class name, so a lookup by that name returns this factory.
 */
package org.valnoria.gliv.mgr;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SessionRefreshWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.mgr.SessionRefreshWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SessionRefreshWorker_AssistedFactory factory);
}
