/*
 * Builds UnitCirclesViewModel objects from six Providers stored at construction. Unlike the other
 * circle view models, it takes no Context. get asks every Provider for a value in constructor
 * order and passes them to newInstance, which runs the UnitCirclesViewModel constructor, so every
 * get call returns a new view model.
 */
package org.valnoria.gliv.ux.circle.home;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UnitCirclesViewModel_Factory implements Factory<UnitCirclesViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  // get unboxes this Boolean for newInstance, so a null from this Provider throws
  // NullPointerException.
  private final Provider<Boolean> isUnitTestProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public UnitCirclesViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Boolean> isUnitTestProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
    this.isUnitTestProvider = isUnitTestProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UnitCirclesViewModel get() {
    // Arguments are evaluated left to right: analytics, circleApi, isUnitTest, savedStateHandle,
    // userApi, userManager.
    return newInstance(analyticsProvider.get(), circleApiProvider.get(), isUnitTestProvider.get(), savedStateHandleProvider.get(), userApiProvider.get(), userManagerProvider.get());
  }

  // Only wraps the constructor, keeping the same parameter order.
  public static UnitCirclesViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Boolean> isUnitTestProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new UnitCirclesViewModel_Factory(analyticsProvider, circleApiProvider, isUnitTestProvider, savedStateHandleProvider, userApiProvider, userManagerProvider);
  }

  // Builds the view model from values the caller already holds, without Providers; isUnitTest is a
  // primitive boolean here.
  public static UnitCirclesViewModel newInstance(Analytics analytics, CircleApi circleApi,
      boolean isUnitTest, SavedStateHandle savedStateHandle, UserApi userApi,
      UserManager userManager) {
    return new UnitCirclesViewModel(analytics, circleApi, isUnitTest, savedStateHandle, userApi, userManager);
  }
}
