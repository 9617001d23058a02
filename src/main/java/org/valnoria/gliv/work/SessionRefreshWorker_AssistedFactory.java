/*
 * Assisted factory type through which Hilt's worker integration creates SessionRefreshWorker
 * instances.
 */
package org.valnoria.gliv.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SessionRefreshWorker_AssistedFactory extends WorkerAssistedFactory<SessionRefreshWorker> {
}
