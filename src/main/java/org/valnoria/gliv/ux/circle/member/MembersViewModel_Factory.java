/*
 * Builds a MembersViewModel from five dependencies held as providers. The constructor only stores
 * them. Every get() pulls one value from each provider and hands them to newInstance, so each call
 * produces a separate view model. create wraps the constructor, and newInstance builds a view
 * model from values already in hand.
 */
package org.valnoria.gliv.ux.circle.member;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;

public final class MembersViewModel_Factory implements Factory<MembersViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserApi> userApiProvider;

  public MembersViewModel_Factory(Provider<Application> appProvider,
      Provider<CircleApi> circleApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserManager> userManagerProvider, Provider<UserApi> userApiProvider) {
    this.appProvider = appProvider;
    this.circleApiProvider = circleApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userManagerProvider = userManagerProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public MembersViewModel get() {
    // Each get() queries all five providers again, so a provider bound without a scope may hand
    // back a new dependency every time.
    return newInstance(appProvider.get(), circleApiProvider.get(), savedStateHandleProvider.get(), userManagerProvider.get(), userApiProvider.get());
  }

  public static MembersViewModel_Factory create(Provider<Application> appProvider,
      Provider<CircleApi> circleApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserManager> userManagerProvider, Provider<UserApi> userApiProvider) {
    return new MembersViewModel_Factory(appProvider, circleApiProvider, savedStateHandleProvider, userManagerProvider, userApiProvider);
  }

  /**
   * The parameter order, with UserManager before UserApi, must match the MembersViewModel
   * constructor. All five types differ, so a mismatch fails to compile.
   */
  public static MembersViewModel newInstance(Application app, CircleApi circleApi,
      SavedStateHandle savedStateHandle, UserManager userManager, UserApi userApi) {
    return new MembersViewModel(app, circleApi, savedStateHandle, userManager, userApi);
  }
}
