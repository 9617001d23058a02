/*
 * Supplies SetupNotifier objects. get() reads a Context and a NotifyManager from the stored
 * providers and forwards them to newInstance, which calls the constructor with the arguments in
 * that order. The static create wraps two providers in a new factory, and newInstance builds a
 * notifier directly. Every get() call returns a new SetupNotifier.
 */
package org.valnoria.gliv.mgr.notify;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupNotifier_Factory implements Factory<SetupNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  public SetupNotifier_Factory(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    this.contextProvider = contextProvider;
    this.notifyManagerProvider = notifyManagerProvider;
  }

  @Override
  public SetupNotifier get() {
    return newInstance(contextProvider.get(), notifyManagerProvider.get());
  }

  public static SetupNotifier_Factory create(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    return new SetupNotifier_Factory(contextProvider, notifyManagerProvider);
  }

  public static SetupNotifier newInstance(Context context, NotifyManager notifyManager) {
    return new SetupNotifier(context, notifyManager);
  }
}
