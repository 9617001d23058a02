/*
 * Builds FirebaseLog objects on request by taking a Context from the stored Provider and handing
 * it to the FirebaseLog constructor.
 */
package org.valnoria.gliv.model.webservice.firebase.util;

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
    // Each call constructs a new FirebaseLog; this factory keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static FirebaseLog_Factory create(Provider<Context> contextProvider) {
    return new FirebaseLog_Factory(contextProvider);
  }

  public static FirebaseLog newInstance(Context context) {
    return new FirebaseLog(context);
  }
}
