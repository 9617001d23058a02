/*
 * Creates an UpdateViewModel from analytics, application and update API providers. It also
 * forwards the SavedStateHandle it receives as the second constructor argument.
 */
package org.valnoria.gliv.ux.profile.update;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UpdateApi;

public final class UpdateViewModel_AssistedFactory implements ViewModelAssistedFactory<UpdateViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<Application> app;

  private final Provider<UpdateApi> updateApi;

  @Inject
  UpdateViewModel_AssistedFactory(Provider<Analytics> analytics, Provider<Application> app,
      Provider<UpdateApi> updateApi) {
    this.analytics = analytics;
    this.app = app;
    this.updateApi = updateApi;
  }

  @Override
  public UpdateViewModel create(SavedStateHandle handle) {
    // The handle is passed on as given, between analytics and the application, in the
    // constructor's order. The three providers are resolved only at this point.
    return new UpdateViewModel(analytics.get(), handle, app.get(), updateApi.get());
  }
}
