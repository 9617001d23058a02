/*
 * Implements the SavePrefsWorker assisted factory by passing the runtime Context and
 * WorkerParameters to SavePrefsWorker_Factory, which supplies the injected UserPrefsApi.
 */
package org.valnoria.gliv.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SavePrefsWorker_AssistedFactory_Impl implements SavePrefsWorker_AssistedFactory {
  private final SavePrefsWorker_Factory delegateFactory;

  SavePrefsWorker_AssistedFactory_Impl(SavePrefsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SavePrefsWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<SavePrefsWorker_AssistedFactory> create(
      SavePrefsWorker_Factory delegateFactory) {
    // Wraps one factory instance in a Provider, so every get() on the returned Provider yields
    // that same object.
    return InstanceFactory.create(new SavePrefsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
