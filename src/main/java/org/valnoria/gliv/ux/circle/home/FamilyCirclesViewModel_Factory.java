/*
 * Builds FamilyCirclesViewModel objects from seven Providers stored at construction. get asks
 * every Provider for a value in constructor order and passes them to newInstance, which calls the
 * FamilyCirclesViewModel constructor. create is a static wrapper over this class's constructor.
 * Every get call creates a new view model, and whether its dependencies are shared depends on how
 * each Provider is bound.
 */
package org.valnoria.gliv.ux.circle.home;

import android.content.Context;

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
public final class FamilyCirclesViewModel_Factory implements Factory<FamilyCirclesViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  // get unboxes this Boolean when it passes the value to newInstance, so a null from this Provider
  // would throw NullPointerException.
  private final Provider<Boolean> isUnitTestProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public FamilyCirclesViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<Boolean> isUnitTestProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.isUnitTestProvider = isUnitTestProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FamilyCirclesViewModel get() {
    // Arguments are evaluated left to right, so the Providers are called as analytics, circleApi,
    // context, isUnitTest, savedStateHandle, userApi, userManager.
    return newInstance(analyticsProvider.get(), circleApiProvider.get(), contextProvider.get(), isUnitTestProvider.get(), savedStateHandleProvider.get(), userApiProvider.get(), userManagerProvider.get());
  }

  // Only forwards the seven Providers to the constructor, in the same order.
  public static FamilyCirclesViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<Boolean> isUnitTestProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new FamilyCirclesViewModel_Factory(analyticsProvider, circleApiProvider, contextProvider, isUnitTestProvider, savedStateHandleProvider, userApiProvider, userManagerProvider);
  }

  // Builds the view model directly from values the caller already holds, without any Provider;
  // isUnitTest is taken as a primitive boolean.
  public static FamilyCirclesViewModel newInstance(Analytics analytics, CircleApi circleApi,
      Context context, boolean isUnitTest, SavedStateHandle savedStateHandle, UserApi userApi,
      UserManager userManager) {
    return new FamilyCirclesViewModel(analytics, circleApi, context, isUnitTest, savedStateHandle, userApi, userManager);
  }
}
