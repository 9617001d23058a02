/*
 * Builds an AdministrativeNotifier for injection by taking a Context and a NotifyManager from
 * their providers and passing them to NotifierModule's provide method. Each get() asks both
 * providers again and calls the module again, so this class never reuses a notifier; any sharing
 * of one instance has to come from scoping outside it.
 */
package org.valnoria.gliv.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.notifier.AdministrativeNotifier;
import org.valnoria.gliv.ui.notification.NotifyManager;

/**
 * Dagger factory for the AdministrativeNotifier that NotifierModule provides.
 */
public final class NotifierModule_ProvideAdministrativeNotifierFactory implements Factory<AdministrativeNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  public NotifierModule_ProvideAdministrativeNotifierFactory(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    this.contextProvider = contextProvider;
    this.notifyManagerProvider = notifyManagerProvider;
  }

  @Override
  public AdministrativeNotifier get() {
    // The context is read before the notify manager, matching the parameter order of the static
    // method below.
    return provideAdministrativeNotifier(contextProvider.get(), notifyManagerProvider.get());
  }

  public static NotifierModule_ProvideAdministrativeNotifierFactory create(Provider<Context> contextProvider,
      Provider<NotifyManager> notifyManagerProvider) {
    return new NotifierModule_ProvideAdministrativeNotifierFactory(contextProvider, notifyManagerProvider);
  }

  public static AdministrativeNotifier provideAdministrativeNotifier(Context context, NotifyManager notifyManager) {
    // Throws NullPointerException if the module returns null, so a missing notifier fails here
    // instead of where it is injected.
    return Preconditions.checkNotNullFromProvides(NotifierModule.INSTANCE.provideAdministrativeNotifier(context, notifyManager));
  }
}
