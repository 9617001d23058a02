/*
 * Builds a new NotifyManager from a Context on every get(). get resolves the Context provider and
 * hands the value to newInstance, which a caller that already holds a Context can use directly
 * without a provider.
 */
package org.valnoria.gliv.ui.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyManager_Factory implements Factory<NotifyManager> {
  private final Provider<Context> contextProvider;

  public NotifyManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotifyManager get() {
    return newInstance(contextProvider.get());
  }

  public static NotifyManager_Factory create(Provider<Context> contextProvider) {
    return new NotifyManager_Factory(contextProvider);
  }

  public static NotifyManager newInstance(Context context) {
    return new NotifyManager(context);
  }
}
