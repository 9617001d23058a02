/*
 * Creates a SwimNativeViewModel with six dependencies, among them an Android Context, each time
 * get() is called. The providers are stored at construction and queried only inside get(), so
 * every view model gets whatever the providers return at that moment. newInstance holds the single
 * constructor call, and both get() and callers with ready-made dependencies go through it.
 */
package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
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
public final class SwimNativeViewModel_Factory implements Factory<SwimNativeViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<FacebookApi> facebookApiProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  // Only stores the providers. Nothing is resolved here, so building the factory does not touch
  // the dependencies themselves.
  public SwimNativeViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<FacebookApi> facebookApiProvider, Provider<NotifyManager> notifyManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.facebookApiProvider = facebookApiProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SwimNativeViewModel get() {
    // Arguments follow the constructor's order: analytics, context, externalIntents, facebookApi,
    // notifyManager, userManager. The get() calls run in that order too.
    return newInstance(analyticsProvider.get(), contextProvider.get(), externalIntentsProvider.get(), facebookApiProvider.get(), notifyManagerProvider.get(), userManagerProvider.get());
  }

  // Static counterpart to the constructor.
  public static SwimNativeViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<FacebookApi> facebookApiProvider, Provider<NotifyManager> notifyManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new SwimNativeViewModel_Factory(analyticsProvider, contextProvider, externalIntentsProvider, facebookApiProvider, notifyManagerProvider, userManagerProvider);
  }

  // Unlike the SwimWebViewModel factory, this one also supplies an ExternalIntents.
  public static SwimNativeViewModel newInstance(Analytics analytics, Context context,
      ExternalIntents externalIntents, FacebookApi facebookApi, NotifyManager notifyManager,
      UserManager userManager) {
    return new SwimNativeViewModel(analytics, context, externalIntents, facebookApi, notifyManager, userManager);
  }
}
