/*
 * Implements the OccurrenceWorker assisted factory by passing the runtime Context and
 * WorkerParameters to OccurrenceWorker_Factory, which supplies the injected dependencies.
 */
package org.valnoria.gliv.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OccurrenceWorker_AssistedFactory_Impl implements OccurrenceWorker_AssistedFactory {
  private final OccurrenceWorker_Factory delegateFactory;

  OccurrenceWorker_AssistedFactory_Impl(OccurrenceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OccurrenceWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<OccurrenceWorker_AssistedFactory> create(
      OccurrenceWorker_Factory delegateFactory) {
    // Wraps one factory instance in a Provider, so every get() on the returned Provider yields
    // that same object.
    return InstanceFactory.create(new OccurrenceWorker_AssistedFactory_Impl(delegateFactory));
  }
}
