/*
 * Supplies CircleNotifier objects. get() reads a Context and a NotifyManager from the two stored
 * providers, in that order, and passes them to newInstance, which calls the constructor. The
 * static create builds the factory from providers, and newInstance builds a notifier directly from
 * ready values. Each get() call produces a new CircleNotifier.
 */
package org.valnoria.gliv.mgr.notify;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleNotifier_Factory implements Factory<CircleNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  public CircleNotifier_Factory(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    this.contextProvider = contextProvider;
    this.notifyManagerProvider = notifyManagerProvider;
  }

  @Override
  public CircleNotifier get() {
    return newInstance(contextProvider.get(), notifyManagerProvider.get());
  }

  public static CircleNotifier_Factory create(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    return new CircleNotifier_Factory(contextProvider, notifyManagerProvider);
  }

  public static CircleNotifier newInstance(Context context, NotifyManager notifyManager) {
    return new CircleNotifier(context, notifyManager);
  }
}
