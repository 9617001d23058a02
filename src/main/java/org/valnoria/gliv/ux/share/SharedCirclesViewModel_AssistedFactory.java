/*
 * Builds a SharedCirclesViewModel on demand. The injected constructor stores CircleApi, NoteApi
 * and UserApi providers, and create pulls one value from each on every call.
 */
package org.valnoria.gliv.ux.share;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.UserApi;

public final class SharedCirclesViewModel_AssistedFactory implements ViewModelAssistedFactory<SharedCirclesViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<NoteApi> noteApi;

  private final Provider<UserApi> userApi;

  @Inject
  SharedCirclesViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<NoteApi> noteApi,
      Provider<UserApi> userApi) {
    this.circleApi = circleApi;
    this.noteApi = noteApi;
    this.userApi = userApi;
  }

  @Override
  public SharedCirclesViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle argument is not used, and each new view model gets fresh get results in
    // the constructor's order.
    return new SharedCirclesViewModel(circleApi.get(), noteApi.get(), userApi.get());
  }
}
