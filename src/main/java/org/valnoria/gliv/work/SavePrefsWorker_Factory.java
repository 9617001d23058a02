/*
 * Builds SavePrefsWorker instances by pairing the per-run Context and WorkerParameters with a
 * UserPrefsApi taken from its provider; newInstance performs the bare constructor call.
 */
package org.valnoria.gliv.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UserPrefsApi;

public final class SavePrefsWorker_Factory {
  private final Provider<UserPrefsApi> userPrefsProvider;

  public SavePrefsWorker_Factory(Provider<UserPrefsApi> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  public SavePrefsWorker get(Context context, WorkerParameters params) {
    // The provider is consulted on every call rather than once, so this class keeps no
    // UserPrefsApi of its own.
    return newInstance(context, params, userPrefsProvider.get());
  }

  public static SavePrefsWorker_Factory create(Provider<UserPrefsApi> userPrefsProvider) {
    return new SavePrefsWorker_Factory(userPrefsProvider);
  }

  public static SavePrefsWorker newInstance(Context context, WorkerParameters params,
      UserPrefsApi userPrefs) {
    return new SavePrefsWorker(context, params, userPrefs);
  }
}
