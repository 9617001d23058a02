/*
 * Builds SessionRefreshWorker instances by pairing the per-run Context and WorkerParameters with a
 * UserManager taken from its provider; newInstance performs the bare constructor call.
 */
package org.valnoria.gliv.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.UserManager;

public final class SessionRefreshWorker_Factory {
  private final Provider<UserManager> userManagerProvider;

  public SessionRefreshWorker_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public SessionRefreshWorker get(Context context, WorkerParameters params) {
    // The provider is consulted on every call rather than once, so this class keeps no UserManager
    // of its own.
    return newInstance(context, params, userManagerProvider.get());
  }

  public static SessionRefreshWorker_Factory create(Provider<UserManager> userManagerProvider) {
    return new SessionRefreshWorker_Factory(userManagerProvider);
  }

  public static SessionRefreshWorker newInstance(Context context, WorkerParameters params,
      UserManager userManager) {
    return new SessionRefreshWorker(context, params, userManager);
  }
}
