/*
 * Produces NotifyManager objects from a single Context. get() reads the context provider and
 * passes the result to newInstance, which calls the one-argument constructor. create and
 * newInstance are static shortcuts that build the factory or the object directly.
 */
package org.valnoria.gliv.mgr.notify;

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
