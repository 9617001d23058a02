/*
 * Creates an AddCallingViewModel for a SavedStateHandle. It keeps providers for Analytics, the
 * Application, CircleApi, UnitApi and UserApi, and resolves all five only when create is called.
 */
package org.valnoria.gliv.ux.circle.flex;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UnitApi;
import org.valnoria.gliv.model.api.UserApi;

public final class AddCallingViewModel_AssistedFactory implements ViewModelAssistedFactory<AddCallingViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<Application> app;

  private final Provider<CircleApi> circleApi;

  private final Provider<UnitApi> unitApi;

  private final Provider<UserApi> userApi;

  @Inject
  AddCallingViewModel_AssistedFactory(Provider<Analytics> analytics, Provider<Application> app,
      Provider<CircleApi> circleApi, Provider<UnitApi> unitApi, Provider<UserApi> userApi) {
    this.analytics = analytics;
    this.app = app;
    this.circleApi = circleApi;
    this.unitApi = unitApi;
    this.userApi = userApi;
  }

  @Override
  public AddCallingViewModel create(SavedStateHandle handle) {
    // The handle comes first, then analytics, app, circleApi, unitApi and userApi, matching the
    // view model constructor's parameter order. Each provider is queried anew on every call.
    return new AddCallingViewModel(handle, analytics.get(), app.get(), circleApi.get(), unitApi.get(), userApi.get());
  }
}
