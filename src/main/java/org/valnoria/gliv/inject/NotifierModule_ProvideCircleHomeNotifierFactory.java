/*
 * Builds a CircleHomeNotifier for injection by taking a Context and a NotifyManager from their
 * providers and passing them to NotifierModule's provide method. Nothing is cached: every get()
 * reads both providers and calls the module anew, so reuse of one notifier depends on scoping
 * outside this class.
 */
package org.valnoria.gliv.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.notifier.CircleHomeNotifier;
import org.valnoria.gliv.ui.notification.NotifyManager;

/**
 * Dagger factory for the CircleHomeNotifier that NotifierModule provides.
 */
public final class NotifierModule_ProvideCircleHomeNotifierFactory implements Factory<CircleHomeNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  public NotifierModule_ProvideCircleHomeNotifierFactory(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    this.contextProvider = contextProvider;
    this.notifyManagerProvider = notifyManagerProvider;
  }

  @Override
  public CircleHomeNotifier get() {
    return provideCircleHomeNotifier(contextProvider.get(), notifyManagerProvider.get());
  }

  public static NotifierModule_ProvideCircleHomeNotifierFactory create(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    return new NotifierModule_ProvideCircleHomeNotifierFactory(contextProvider, notifyManagerProvider);
  }

  public static CircleHomeNotifier provideCircleHomeNotifier(Context context, NotifyManager notifyManager) {
    // Throws NullPointerException if the module returns null, so a missing notifier fails here and
    // not at the injection site.
    return Preconditions.checkNotNullFromProvides(NotifierModule.INSTANCE.provideCircleHomeNotifier(context, notifyManager));
  }
}
