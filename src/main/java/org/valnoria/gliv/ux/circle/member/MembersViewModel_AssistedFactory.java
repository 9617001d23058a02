/*
 * Constructs a MembersViewModel from six providers: Analytics, Application, CircleApi, UserApi,
 * UnitApi and UserManager. Each lookup is deferred until create runs.
 */
package org.valnoria.gliv.ux.circle.member;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UnitApi;
import org.valnoria.gliv.model.api.UserApi;

public final class MembersViewModel_AssistedFactory implements ViewModelAssistedFactory<MembersViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<Application> app;

  private final Provider<CircleApi> circleApi;

  private final Provider<UserApi> userApi;

  private final Provider<UnitApi> unitApi;

  private final Provider<UserManager> userManager;

  @Inject
  MembersViewModel_AssistedFactory(Provider<Analytics> analytics, Provider<Application> app,
      Provider<CircleApi> circleApi, Provider<UserApi> userApi, Provider<UnitApi> unitApi,
      Provider<UserManager> userManager) {
    this.analytics = analytics;
    this.app = app;
    this.circleApi = circleApi;
    this.userApi = userApi;
    this.unitApi = unitApi;
    this.userManager = userManager;
  }

  @Override
  public MembersViewModel create(SavedStateHandle handle) {
    // The handle is not passed on. The six values are pulled in the order analytics, app,
    // circleApi, userApi, unitApi, userManager, where userApi precedes unitApi, unlike the flex
    // view models. Keep this order aligned with MembersViewModel's constructor.
    return new MembersViewModel(analytics.get(), app.get(), circleApi.get(), userApi.get(), unitApi.get(), userManager.get());
  }
}
