/*
 * Lets the WorkManager integration create SessionRefreshWorker instances. The caller supplies the
 * Context and WorkerParameters, and this factory adds a UserManager.
 */
package org.valnoria.gliv.mgr;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SessionRefreshWorker_AssistedFactory implements WorkerAssistedFactory<SessionRefreshWorker> {
  private final Provider<UserManager> userManager;

  @Inject
  SessionRefreshWorker_AssistedFactory(Provider<UserManager> userManager) {
    this.userManager = userManager;
  }

  @Override
  public SessionRefreshWorker create(Context context, WorkerParameters params) {
    // userManager.get() is called each time a worker is created, not when this factory is
    // injected.
    return new SessionRefreshWorker(context, params, userManager.get());
  }
}
