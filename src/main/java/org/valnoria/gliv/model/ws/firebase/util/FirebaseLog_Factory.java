/*
 * Builds FirebaseLog objects for Dagger from a Context provider: get takes one Context from the
 * provider and passes it to newInstance, which calls the constructor, so every get returns a new
 * FirebaseLog.
 */
package org.valnoria.gliv.model.ws.firebase.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseLog_Factory implements Factory<FirebaseLog> {
  private final Provider<Context> contextProvider;

  public FirebaseLog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseLog get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseLog_Factory create(Provider<Context> contextProvider) {
    return new FirebaseLog_Factory(contextProvider);
  }

  public static FirebaseLog newInstance(Context context) {
    return new FirebaseLog(context);
  }
}
