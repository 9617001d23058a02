/*
 * Builds a SelectCirclesViewModel on demand. The injected constructor stores three providers, and
 * create pulls one Context, CircleApi and UserApi from them on each call.
 */
package org.valnoria.gliv.ux.share;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class SelectCirclesViewModel_AssistedFactory implements ViewModelAssistedFactory<SelectCirclesViewModel> {
  private final Provider<Context> context;

  private final Provider<CircleApi> circleApi;

  private final Provider<UserApi> userApi;

  @Inject
  SelectCirclesViewModel_AssistedFactory(Provider<Context> context, Provider<CircleApi> circleApi,
      Provider<UserApi> userApi) {
    this.context = context;
    this.circleApi = circleApi;
    this.userApi = userApi;
  }

  @Override
  public SelectCirclesViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle passed in is not used, so the view model receives only the three
    // provider values, in constructor order.
    return new SelectCirclesViewModel(context.get(), circleApi.get(), userApi.get());
  }
}
