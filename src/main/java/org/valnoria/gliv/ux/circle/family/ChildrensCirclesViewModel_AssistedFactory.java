/*
 * Builds ChildrensCirclesViewModel instances on demand. It pairs the SavedStateHandle the caller
 * passes in with four dependencies, which are resolved from held providers only at creation time.
 */
package org.valnoria.gliv.ux.circle.family;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class ChildrensCirclesViewModel_AssistedFactory implements ViewModelAssistedFactory<ChildrensCirclesViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<Context> context;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  /**
   * Stores providers rather than instances, so each dependency is looked up when create runs, not
   * when this factory is built.
   */
  @Inject
  ChildrensCirclesViewModel_AssistedFactory(Provider<CircleApi> circleApi,
      Provider<Context> context, Provider<UserApi> userApi, Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.context = context;
    this.userApi = userApi;
    this.userManager = userManager;
  }

  @Override
  public ChildrensCirclesViewModel create(SavedStateHandle handle) {
    // Every provider is asked again on each call; whether the same object comes back depends on
    // how that provider is scoped.
    return new ChildrensCirclesViewModel(handle, circleApi.get(), context.get(), userApi.get(), userManager.get());
  }
}
