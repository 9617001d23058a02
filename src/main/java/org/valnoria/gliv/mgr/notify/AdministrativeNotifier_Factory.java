/*
 * Supplies AdministrativeNotifier objects. get() reads a Context and a NotifyManager from the
 * stored providers and passes them to newInstance, which runs the constructor. create builds the
 * factory from two providers, and newInstance lets code build the notifier from values already at
 * hand.
 */
package org.valnoria.gliv.mgr.notify;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdministrativeNotifier_Factory implements Factory<AdministrativeNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  public AdministrativeNotifier_Factory(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    this.contextProvider = contextProvider;
    this.notifyManagerProvider = notifyManagerProvider;
  }

  @Override
  public AdministrativeNotifier get() {
    // A new notifier is built on every call, even when the providers return shared instances.
    return newInstance(contextProvider.get(), notifyManagerProvider.get());
  }

  public static AdministrativeNotifier_Factory create(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    return new AdministrativeNotifier_Factory(contextProvider, notifyManagerProvider);
  }

  public static AdministrativeNotifier newInstance(Context context,
      NotifyManager notifyManager) {
    return new AdministrativeNotifier(context, notifyManager);
  }
}
