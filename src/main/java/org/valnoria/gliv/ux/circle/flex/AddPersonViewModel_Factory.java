/*
 * Builds AddPersonViewModel objects from six providers held since construction. create only wraps
 * those providers in a new factory. get pulls one value from each provider and passes them to
 * newInstance, which calls the view model constructor directly. Providers are read only inside
 * get, so each get call queries every provider again and returns a separate view model.
 */
package org.valnoria.gliv.ux.circle.flex;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UnitApi;
import org.valnoria.gliv.model.api.UserApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPersonViewModel_Factory implements Factory<AddPersonViewModel> {
  // Providers are stored unread and in constructor-parameter order; a null one fails only when get
  // calls it.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Application> appProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UnitApi> unitApiProvider;

  private final Provider<UserApi> userApiProvider;

  public AddPersonViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider, Provider<Application> appProvider,
      Provider<CircleApi> circleApiProvider, Provider<UnitApi> unitApiProvider,
      Provider<UserApi> userApiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.appProvider = appProvider;
    this.circleApiProvider = circleApiProvider;
    this.unitApiProvider = unitApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public AddPersonViewModel get() {
    // Arguments are fetched left to right, so a provider that throws stops the build before later
    // providers run.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), appProvider.get(), circleApiProvider.get(), unitApiProvider.get(), userApiProvider.get());
  }

  public static AddPersonViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider, Provider<Application> appProvider,
      Provider<CircleApi> circleApiProvider, Provider<UnitApi> unitApiProvider,
      Provider<UserApi> userApiProvider) {
    return new AddPersonViewModel_Factory(savedStateHandleProvider, analyticsProvider, appProvider, circleApiProvider, unitApiProvider, userApiProvider);
  }

  // Static, so callers already holding all six values can build the view model without providers.
  public static AddPersonViewModel newInstance(SavedStateHandle savedStateHandle,
      Analytics analytics, Application app, CircleApi circleApi, UnitApi unitApi, UserApi userApi) {
    return new AddPersonViewModel(savedStateHandle, analytics, app, circleApi, unitApi, userApi);
  }
}
