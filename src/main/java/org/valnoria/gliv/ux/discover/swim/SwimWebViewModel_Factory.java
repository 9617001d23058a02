/*
 * Creates a SwimWebViewModel from five dependencies, one of them an Android Context, on every
 * get() call. The providers are kept from construction and queried only when get() runs, so each
 * view model receives the providers' current values. The single constructor call sits in
 * newInstance, shared by get() and by callers already holding the dependencies.
 */
package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.FacebookApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.notification.NotifyManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SwimWebViewModel_Factory implements Factory<SwimWebViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FacebookApi> facebookApiProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  // Stores the providers only. None is queried until get().
  public SwimWebViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<FacebookApi> facebookApiProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.facebookApiProvider = facebookApiProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SwimWebViewModel get() {
    // Argument order follows the constructor: analytics, context, facebookApi, notifyManager,
    // userManager. Unlike the native view model factory, no ExternalIntents is passed.
    return newInstance(analyticsProvider.get(), contextProvider.get(), facebookApiProvider.get(), notifyManagerProvider.get(), userManagerProvider.get());
  }

  // Static counterpart to the constructor.
  public static SwimWebViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<FacebookApi> facebookApiProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserManager> userManagerProvider) {
    return new SwimWebViewModel_Factory(analyticsProvider, contextProvider, facebookApiProvider, notifyManagerProvider, userManagerProvider);
  }

  public static SwimWebViewModel newInstance(Analytics analytics, Context context,
      FacebookApi facebookApi, NotifyManager notifyManager, UserManager userManager) {
    return new SwimWebViewModel(analytics, context, facebookApi, notifyManager, userManager);
  }
}
