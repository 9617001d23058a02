/*
 * Provides UpdateViewModel_AssistedFactory to the Dagger graph. It keeps the analytics,
 * application and update API providers, and get builds a new assisted factory from them through
 * newInstance.
 */
package org.valnoria.gliv.ux.profile.update;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UpdateApi;

public final class UpdateViewModel_AssistedFactory_Factory implements Factory<UpdateViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Application> appProvider;

  private final Provider<UpdateApi> updateApiProvider;

  public UpdateViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Application> appProvider, Provider<UpdateApi> updateApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appProvider = appProvider;
    this.updateApiProvider = updateApiProvider;
  }

  /**
   * Each call yields a new assisted factory. No saved state is involved here, because the handle
   * only arrives later through the assisted factory's create.
   */
  @Override
  public UpdateViewModel_AssistedFactory get() {
    return newInstance(analyticsProvider, appProvider, updateApiProvider);
  }

  public static UpdateViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Application> appProvider,
      Provider<UpdateApi> updateApiProvider) {
    return new UpdateViewModel_AssistedFactory_Factory(analyticsProvider, appProvider, updateApiProvider);
  }

  /**
   * Shared by get and by callers that already hold the providers. The argument order is analytics,
   * application, then update API, and none of them is resolved here.
   */
  public static UpdateViewModel_AssistedFactory newInstance(
      Provider<Analytics> analyticsProvider, Provider<Application> appProvider,
      Provider<UpdateApi> updateApiProvider) {
    return new UpdateViewModel_AssistedFactory(analyticsProvider, appProvider, updateApiProvider);
  }
}
