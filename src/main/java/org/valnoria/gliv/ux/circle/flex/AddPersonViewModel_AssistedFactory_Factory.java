/*
 * Supplies AddPersonViewModel_AssistedFactory instances to Dagger. The static create stores the
 * five providers in a new factory object, and get later hands those same providers to newInstance,
 * which invokes the assisted factory's injected constructor. No provider is resolved along this
 * path, so Analytics, Application and the API objects are only fetched when the assisted factory's
 * create runs.
 */
package org.valnoria.gliv.ux.circle.flex;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UnitApi;
import org.valnoria.gliv.model.api.UserApi;

public final class AddPersonViewModel_AssistedFactory_Factory implements Factory<AddPersonViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Application> appProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UnitApi> unitApiProvider;

  private final Provider<UserApi> userApiProvider;

  public AddPersonViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<UnitApi> unitApiProvider, Provider<UserApi> userApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appProvider = appProvider;
    this.circleApiProvider = circleApiProvider;
    this.unitApiProvider = unitApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public AddPersonViewModel_AssistedFactory get() {
    // A fresh assisted factory is returned on each get, with nothing cached. The providers are
    // passed in the order analytics, app, circle, unit, user.
    return newInstance(analyticsProvider, appProvider, circleApiProvider, unitApiProvider, userApiProvider);
  }

  /**
   * Only stores the providers and performs no checks. A null provider is kept and surfaces only
   * when the assisted factory later calls get on it.
   */
  public static AddPersonViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Application> appProvider,
      Provider<CircleApi> circleApiProvider, Provider<UnitApi> unitApiProvider,
      Provider<UserApi> userApiProvider) {
    return new AddPersonViewModel_AssistedFactory_Factory(analyticsProvider, appProvider, circleApiProvider, unitApiProvider, userApiProvider);
  }

  /**
   * Static, so the assisted factory can be built straight from providers without an instance of
   * this class.
   */
  public static AddPersonViewModel_AssistedFactory newInstance(Provider<Analytics> analyticsProvider,
      Provider<Application> appProvider, Provider<CircleApi> circleApiProvider,
      Provider<UnitApi> unitApiProvider, Provider<UserApi> userApiProvider) {
    return new AddPersonViewModel_AssistedFactory(analyticsProvider, appProvider, circleApiProvider, unitApiProvider, userApiProvider);
  }
}
