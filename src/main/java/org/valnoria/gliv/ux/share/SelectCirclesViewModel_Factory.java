/*
 * Builds SelectCirclesViewModel instances from six dependency providers. get asks each provider
 * for a value and passes the values to newInstance, which calls the view model constructor in one
 * fixed argument order. create wraps the providers in a factory without calling them.
 */
package org.valnoria.gliv.ux.share;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;

public final class SelectCirclesViewModel_Factory implements Factory<SelectCirclesViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CircleApi> circleApiProvider;

  /**
   * Holds a boxed Boolean that newInstance takes as a primitive, so if this provider returns null,
   * get throws NullPointerException while unboxing.
   */
  private final Provider<Boolean> isUnitTestProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserApi> userApiProvider;

  public SelectCirclesViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<CircleApi> circleApiProvider,
      Provider<Boolean> isUnitTestProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserApi> userApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.circleApiProvider = circleApiProvider;
    this.isUnitTestProvider = isUnitTestProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SelectCirclesViewModel get() {
    // Every call builds a new view model. The factory keeps no instance, so any reuse depends on
    // whoever calls get.
    return newInstance(analyticsProvider.get(), contextProvider.get(), circleApiProvider.get(), isUnitTestProvider.get(), savedStateHandleProvider.get(), userApiProvider.get());
  }

  public static SelectCirclesViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<CircleApi> circleApiProvider,
      Provider<Boolean> isUnitTestProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserApi> userApiProvider) {
    return new SelectCirclesViewModel_Factory(analyticsProvider, contextProvider, circleApiProvider, isUnitTestProvider, savedStateHandleProvider, userApiProvider);
  }

  /**
   * Static, so callers that already hold plain values can build the view model without any
   * providers, and the arguments go straight to the constructor in the same order.
   */
  public static SelectCirclesViewModel newInstance(Analytics analytics, Context context,
      CircleApi circleApi, boolean isUnitTest, SavedStateHandle savedStateHandle, UserApi userApi) {
    return new SelectCirclesViewModel(analytics, context, circleApi, isUnitTest, savedStateHandle, userApi);
  }
}
