/*
 * Creates UpdateViewModel instances for Dagger from four providers: analytics, saved state, the
 * Application and the update API. The static create() wraps the providers without reading them, so
 * no dependency is resolved until get() runs. get() pulls one value from each provider and hands
 * them to newInstance, which calls the constructor directly. Each get() builds a new view model,
 * and whether dependencies are shared depends on how each provider is scoped.
 */
package org.valnoria.gliv.ux.profile.update;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UpdateApi;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> appProvider;

  private final Provider<UpdateApi> updateApiProvider;

  public UpdateViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> appProvider,
      Provider<UpdateApi> updateApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appProvider = appProvider;
    this.updateApiProvider = updateApiProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in constructor order.
    return newInstance(analyticsProvider.get(), savedStateHandleProvider.get(), appProvider.get(), updateApiProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> appProvider,
      Provider<UpdateApi> updateApiProvider) {
    return new UpdateViewModel_Factory(analyticsProvider, savedStateHandleProvider, appProvider, updateApiProvider);
  }

  public static UpdateViewModel newInstance(Analytics analytics, SavedStateHandle savedStateHandle,
      Application app, UpdateApi updateApi) {
    return new UpdateViewModel(analytics, savedStateHandle, app, updateApi);
  }
}
