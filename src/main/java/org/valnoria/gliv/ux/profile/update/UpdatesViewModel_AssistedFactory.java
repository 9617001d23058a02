/*
 * Creates an UpdatesViewModel from an update API provider and ignores the SavedStateHandle
 * argument.
 */
package org.valnoria.gliv.ux.profile.update;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.UpdateApi;

public final class UpdatesViewModel_AssistedFactory implements ViewModelAssistedFactory<UpdatesViewModel> {
  private final Provider<UpdateApi> updateApi;

  @Inject
  UpdatesViewModel_AssistedFactory(Provider<UpdateApi> updateApi) {
    this.updateApi = updateApi;
  }

  @Override
  public UpdatesViewModel create(SavedStateHandle handle) {
    // The provider is resolved only now, on every create, rather than when the factory is
    // injected.
    return new UpdatesViewModel(updateApi.get());
  }
}
