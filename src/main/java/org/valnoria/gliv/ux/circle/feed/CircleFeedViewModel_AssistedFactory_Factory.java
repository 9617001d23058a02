/*
 * Supplies CircleFeedViewModel_AssistedFactory objects to the dependency graph. It stores eleven
 * providers. get delegates to the static newInstance, which passes those providers unchanged to
 * the assisted factory's constructor, and the static create builds this holder from the same
 * eleven providers. Nothing is resolved here, so the objects behind the providers are not built
 * until the assisted factory's create is called.
 */
package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.notify.CircleNotifier;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.ws.firebase.CircleService;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class CircleFeedViewModel_AssistedFactory_Factory implements Factory<CircleFeedViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<CircleNotifier> circleNotifierProvider;

  private final Provider<CircleService> circleServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<Boolean> isUnitTestProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Stores the providers without calling them, in the same order as the assisted factory's
   * constructor parameters.
   */
  public CircleFeedViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<CircleNotifier> circleNotifierProvider,
      Provider<CircleService> circleServiceProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<EventApi> eventApiProvider,
      Provider<Boolean> isUnitTestProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.circleNotifierProvider = circleNotifierProvider;
    this.circleServiceProvider = circleServiceProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.eventApiProvider = eventApiProvider;
    this.isUnitTestProvider = isUnitTestProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CircleFeedViewModel_AssistedFactory get() {
    return newInstance(circleApiProvider, circleNotifierProvider, circleServiceProvider, contextProvider, dateFormatUtilProvider, eventApiProvider, isUnitTestProvider, photoUtilProvider, remoteConfigProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Static entry point for building this holder. It runs no checks, so a null provider is stored
   * as is and fails only when the assisted factory later calls get on it.
   */
  public static CircleFeedViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<CircleNotifier> circleNotifierProvider,
      Provider<CircleService> circleServiceProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<EventApi> eventApiProvider,
      Provider<Boolean> isUnitTestProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new CircleFeedViewModel_AssistedFactory_Factory(circleApiProvider, circleNotifierProvider, circleServiceProvider, contextProvider, dateFormatUtilProvider, eventApiProvider, isUnitTestProvider, photoUtilProvider, remoteConfigProvider, userApiProvider, userManagerProvider);
  }

  /**
   * All eleven provider types differ, so an argument placed in the wrong position fails to compile
   * rather than binding the wrong dependency.
   */
  public static CircleFeedViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<CircleNotifier> circleNotifierProvider,
      Provider<CircleService> circleServiceProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<EventApi> eventApiProvider,
      Provider<Boolean> isUnitTestProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new CircleFeedViewModel_AssistedFactory(circleApiProvider, circleNotifierProvider, circleServiceProvider, contextProvider, dateFormatUtilProvider, eventApiProvider, isUnitTestProvider, photoUtilProvider, remoteConfigProvider, userApiProvider, userManagerProvider);
  }
}
