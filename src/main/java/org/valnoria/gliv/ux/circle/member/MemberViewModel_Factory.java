/*
 * Builds a MemberViewModel from seven dependencies held as providers. The constructor only stores
 * the providers. Each get() call asks every provider for a current value and passes the values to
 * newInstance, which calls the MemberViewModel constructor, so every get() yields a separate view
 * model. create wraps the constructor, and newInstance builds a view model from values already in
 * hand.
 */
package org.valnoria.gliv.ux.circle.member;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.notification.NotifyManager;

public final class MemberViewModel_Factory implements Factory<MemberViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  /**
   * Supplies a boxed Boolean, which get() unboxes for newInstance's boolean parameter, so a null
   * from this provider would throw NullPointerException there.
   */
  private final Provider<Boolean> isUnitTestProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public MemberViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Boolean> isUnitTestProvider,
      Provider<NotifyManager> notifyManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
    this.isUnitTestProvider = isUnitTestProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MemberViewModel get() {
    // Every call queries all seven providers again and caches nothing. Whether the same dependency
    // object comes back each time depends on how each provider is bound.
    return newInstance(analyticsProvider.get(), circleApiProvider.get(), isUnitTestProvider.get(), notifyManagerProvider.get(), savedStateHandleProvider.get(), userApiProvider.get(), userManagerProvider.get());
  }

  public static MemberViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<Boolean> isUnitTestProvider,
      Provider<NotifyManager> notifyManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new MemberViewModel_Factory(analyticsProvider, circleApiProvider, isUnitTestProvider, notifyManagerProvider, savedStateHandleProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Arguments go positionally into the MemberViewModel constructor. All seven parameter types
   * differ, so a misordered call fails to compile rather than mixing values.
   */
  public static MemberViewModel newInstance(Analytics analytics, CircleApi circleApi,
      boolean isUnitTest, NotifyManager notifyManager, SavedStateHandle savedStateHandle,
      UserApi userApi, UserManager userManager) {
    return new MemberViewModel(analytics, circleApi, isUnitTest, notifyManager, savedStateHandle, userApi, userManager);
  }
}
