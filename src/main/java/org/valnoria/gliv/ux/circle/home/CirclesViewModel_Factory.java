/*
 * Builds CirclesViewModel objects from eight Providers held since construction. get pulls one
 * value from every Provider in constructor order and hands them to newInstance, which calls the
 * CirclesViewModel constructor. create is a static wrapper over this class's constructor. Because
 * get runs new on every call, each call yields a fresh view model, while its dependencies are
 * fresh or shared depending on how each Provider is bound.
 */
package org.valnoria.gliv.ux.circle.home;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CirclesViewModel_Factory implements Factory<CirclesViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  // Yields a boxed Boolean that get unboxes when it passes the value to newInstance, so a null
  // from this Provider would throw NullPointerException.
  private final Provider<Boolean> isUnitTestProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public CirclesViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<Boolean> isUnitTestProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.isUnitTestProvider = isUnitTestProvider;
    this.prefsProvider = prefsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CirclesViewModel get() {
    // Java evaluates arguments left to right, so the Providers are called in this order:
    // analytics, circleApi, context, isUnitTest, prefs, savedStateHandle, userApi, userManager.
    return newInstance(analyticsProvider.get(), circleApiProvider.get(), contextProvider.get(), isUnitTestProvider.get(), prefsProvider.get(), savedStateHandleProvider.get(), userApiProvider.get(), userManagerProvider.get());
  }

  // Static entry point that only forwards its arguments to the constructor, in the same order.
  public static CirclesViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<Boolean> isUnitTestProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new CirclesViewModel_Factory(analyticsProvider, circleApiProvider, contextProvider, isUnitTestProvider, prefsProvider, savedStateHandleProvider, userApiProvider, userManagerProvider);
  }

  // Builds the view model from values the caller already holds, bypassing the Providers; here
  // isUnitTest is a primitive boolean, not a Provider.
  public static CirclesViewModel newInstance(Analytics analytics, CircleApi circleApi,
      Context context, boolean isUnitTest, DevicePrefsApi prefs, SavedStateHandle savedStateHandle,
      UserApi userApi, UserManager userManager) {
    return new CirclesViewModel(analytics, circleApi, context, isUnitTest, prefs, savedStateHandle, userApi, userManager);
  }
}
