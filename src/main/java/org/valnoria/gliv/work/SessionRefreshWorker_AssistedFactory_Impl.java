/*
 * Implements the SessionRefreshWorker assisted factory by passing the runtime Context and
 * WorkerParameters to SessionRefreshWorker_Factory, which supplies the injected UserManager.
 */
package org.valnoria.gliv.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SessionRefreshWorker_AssistedFactory_Impl implements SessionRefreshWorker_AssistedFactory {
  private final SessionRefreshWorker_Factory delegateFactory;

  SessionRefreshWorker_AssistedFactory_Impl(SessionRefreshWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SessionRefreshWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<SessionRefreshWorker_AssistedFactory> create(
      SessionRefreshWorker_Factory delegateFactory) {
    // Wraps one factory instance in a Provider, so every get() on the returned Provider yields
    // that same object.
    return InstanceFactory.create(new SessionRefreshWorker_AssistedFactory_Impl(delegateFactory));
  }
}
