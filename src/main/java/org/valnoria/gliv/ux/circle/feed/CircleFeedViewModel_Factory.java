/*
 * Builds CircleFeedViewModel instances from sixteen providers stored at construction. Each get()
 * resolves every provider once, in the parameter order from analytics to userManager, and hands
 * the values to newInstance, which calls the view model constructor in that same order. create is
 * a static shortcut for the constructor. newInstance can also be called on its own with values
 * that are already resolved.
 */
package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.model.webservice.firebase.CircleService;
import org.valnoria.gliv.ui.notification.NotifyManager;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class CircleFeedViewModel_Factory implements Factory<CircleFeedViewModel> {
  /**
   * Each field keeps a Provider instead of a value, so nothing is resolved until get() runs, and
   * each get() resolves again.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<CircleService> circleServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  /**
   * The name dbManagerProvider is kept apart from its type UserDatabaseWrapper. Its value reaches
   * the constructor as the dbManager argument.
   */
  private final Provider<UserDatabaseWrapper> dbManagerProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  /**
   * This provider gives a boxed Boolean. get() unboxes it into newInstance's boolean parameter, so
   * a null from this provider would throw NullPointerException before the view model is built.
   */
  private final Provider<Boolean> isUnitTestProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Parameters follow the alphabetical order of their names, and create, get and newInstance use
   * the same order. All sixteen parameter types differ, so a swapped argument fails to compile
   * instead of wiring the wrong dependency.
   */
  public CircleFeedViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<CircleService> circleServiceProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<UserDatabaseWrapper> dbManagerProvider, Provider<EventApi> eventApiProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Boolean> isUnitTestProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleApiProvider = circleApiProvider;
    this.circleServiceProvider = circleServiceProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.eventApiProvider = eventApiProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.isUnitTestProvider = isUnitTestProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CircleFeedViewModel get() {
    // Providers are resolved left to right. If one throws, the providers after it are not asked
    // and no view model is made.
    return newInstance(analyticsProvider.get(), circleApiProvider.get(), circleServiceProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), dbManagerProvider.get(), eventApiProvider.get(), externalIntentsProvider.get(), isUnitTestProvider.get(), notifyManagerProvider.get(), photoUtilProvider.get(), prefsProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), userApiProvider.get(), userManagerProvider.get());
  }

  /**
   * Only wraps the constructor, giving callers a static way to build the factory from the same
   * sixteen providers.
   */
  public static CircleFeedViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleApi> circleApiProvider, Provider<CircleService> circleServiceProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<UserDatabaseWrapper> dbManagerProvider, Provider<EventApi> eventApiProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Boolean> isUnitTestProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new CircleFeedViewModel_Factory(analyticsProvider, circleApiProvider, circleServiceProvider, contextProvider, dateFormatUtilProvider, dbManagerProvider, eventApiProvider, externalIntentsProvider, isUnitTestProvider, notifyManagerProvider, photoUtilProvider, prefsProvider, remoteConfigProvider, savedStateHandleProvider, userApiProvider, userManagerProvider);
  }

  /**
   * isUnitTest is taken as a primitive here, so a direct caller passes a plain boolean and skips
   * the unboxing that get() goes through.
   */
  public static CircleFeedViewModel newInstance(Analytics analytics, CircleApi circleApi,
      CircleService circleService, Context context, DateFormatUtil dateFormatUtil,
      UserDatabaseWrapper dbManager, EventApi eventApi, ExternalIntents externalIntents,
      boolean isUnitTest, NotifyManager notifyManager, PhotoUtil photoUtil, DevicePrefsApi prefs,
      RemoteConfig remoteConfig, SavedStateHandle savedStateHandle, UserApi userApi,
      UserManager userManager) {
    return new CircleFeedViewModel(analytics, circleApi, circleService, context, dateFormatUtil, dbManager, eventApi, externalIntents, isUnitTest, notifyManager, photoUtil, prefs, remoteConfig, savedStateHandle, userApi, userManager);
  }
}
