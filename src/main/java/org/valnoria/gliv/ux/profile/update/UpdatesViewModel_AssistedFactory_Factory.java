/*
 * Supplies UpdatesViewModel_AssistedFactory to the Dagger graph by storing an update API provider
 * and wrapping it in a new assisted factory on each get.
 */
package org.valnoria.gliv.ux.profile.update;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UpdateApi;

public final class UpdatesViewModel_AssistedFactory_Factory implements Factory<UpdatesViewModel_AssistedFactory> {
  private final Provider<UpdateApi> updateApiProvider;

  public UpdatesViewModel_AssistedFactory_Factory(Provider<UpdateApi> updateApiProvider) {
    this.updateApiProvider = updateApiProvider;
  }

  @Override
  public UpdatesViewModel_AssistedFactory get() {
    return newInstance(updateApiProvider);
  }

  public static UpdatesViewModel_AssistedFactory_Factory create(
      Provider<UpdateApi> updateApiProvider) {
    return new UpdatesViewModel_AssistedFactory_Factory(updateApiProvider);
  }

  /**
   * Common construction path for get and for direct callers. The provider is stored, not resolved,
   * so no UpdateApi is created yet.
   */
  public static UpdatesViewModel_AssistedFactory newInstance(Provider<UpdateApi> updateApiProvider) {
    return new UpdatesViewModel_AssistedFactory(updateApiProvider);
  }
}
