/*
 * Supplies UpdatesViewModel instances to Dagger from a single update API provider. create() only
 * stores the provider, and each get() reads it once and passes the result through newInstance to
 * build a new view model.
 */
package org.valnoria.gliv.ux.profile.update;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UpdateApi;

public final class UpdatesViewModel_Factory implements Factory<UpdatesViewModel> {
  private final Provider<UpdateApi> updateApiProvider;

  public UpdatesViewModel_Factory(Provider<UpdateApi> updateApiProvider) {
    this.updateApiProvider = updateApiProvider;
  }

  @Override
  public UpdatesViewModel get() {
    return newInstance(updateApiProvider.get());
  }

  public static UpdatesViewModel_Factory create(Provider<UpdateApi> updateApiProvider) {
    return new UpdatesViewModel_Factory(updateApiProvider);
  }

  public static UpdatesViewModel newInstance(UpdateApi updateApi) {
    return new UpdatesViewModel(updateApi);
  }
}
