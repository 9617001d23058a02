/*
 * Adds the SessionRefreshWorker assisted factory to the multibound map of worker factories, keyed
 * by a string that must match the worker's fully qualified class name.
 */
package org.valnoria.gliv.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SessionRefreshWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.work.SessionRefreshWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SessionRefreshWorker_AssistedFactory factory);
}
