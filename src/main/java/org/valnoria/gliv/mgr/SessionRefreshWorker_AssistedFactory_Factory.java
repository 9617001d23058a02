/*
 * Supplies the SessionRefreshWorker assisted factory to Dagger, holding the UserManager provider
 * that the assisted factory needs. create wraps that provider, and get() builds a new assisted
 * factory on each call.
 */
package org.valnoria.gliv.mgr;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionRefreshWorker_AssistedFactory_Factory implements Factory<SessionRefreshWorker_AssistedFactory> {
  private final Provider<UserManager> userManagerProvider;

  public SessionRefreshWorker_AssistedFactory_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SessionRefreshWorker_AssistedFactory get() {
    // The provider itself is passed instead of a value, so no UserManager is obtained until a
    // worker is actually created.
    return newInstance(userManagerProvider);
  }

  public static SessionRefreshWorker_AssistedFactory_Factory create(
      Provider<UserManager> userManagerProvider) {
    return new SessionRefreshWorker_AssistedFactory_Factory(userManagerProvider);
  }

  public static SessionRefreshWorker_AssistedFactory newInstance(
      Provider<UserManager> userManager) {
    return new SessionRefreshWorker_AssistedFactory(userManager);
  }
}
