/*
 * Builds a MemberProfileViewModel from CircleApi, UserApi and UserManager providers, resolving
 * them each time create is called.
 */
package org.valnoria.gliv.ux.circle.member;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class MemberProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<MemberProfileViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  @Inject
  MemberProfileViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<UserApi> userApi,
      Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.userApi = userApi;
    this.userManager = userManager;
  }

  @Override
  public MemberProfileViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle parameter satisfies ViewModelAssistedFactory but is not passed on. The
    // view model receives only the three resolved dependencies, in the order circle, user,
    // manager.
    return new MemberProfileViewModel(circleApi.get(), userApi.get(), userManager.get());
  }
}
