/*
 * Builds CircleFeedViewModel instances from a SavedStateHandle supplied by the caller and eleven
 * dependencies held as providers. The constructor only stores the providers. create resolves each
 * one and passes the handle first, then the values in the constructor's alphabetical parameter
 * order.
 */
package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Named;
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

public final class CircleFeedViewModel_AssistedFactory implements ViewModelAssistedFactory<CircleFeedViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<CircleNotifier> circleNotifier;

  private final Provider<CircleService> circleService;

  private final Provider<Context> context;

  private final Provider<DateFormatUtil> dateFormatUtil;

  private final Provider<EventApi> eventApi;

  private final Provider<Boolean> isUnitTest;

  private final Provider<PhotoUtil> photoUtil;

  private final Provider<RemoteConfig> remoteConfig;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  /**
   * Only stores the providers, so building this factory does not create the services, APIs or
   * managers behind them.
   */
  @Inject
  CircleFeedViewModel_AssistedFactory(Provider<CircleApi> circleApi,
      Provider<CircleNotifier> circleNotifier, Provider<CircleService> circleService,
      Provider<Context> context, Provider<DateFormatUtil> dateFormatUtil,
      Provider<EventApi> eventApi, @Named("isUnitTest") Provider<Boolean> isUnitTest,
      Provider<PhotoUtil> photoUtil, Provider<RemoteConfig> remoteConfig,
      Provider<UserApi> userApi, Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.circleNotifier = circleNotifier;
    this.circleService = circleService;
    this.context = context;
    this.dateFormatUtil = dateFormatUtil;
    this.eventApi = eventApi;
    this.isUnitTest = isUnitTest;
    this.photoUtil = photoUtil;
    this.remoteConfig = remoteConfig;
    this.userApi = userApi;
    this.userManager = userManager;
  }

  @Override
  public CircleFeedViewModel create(SavedStateHandle handle) {
    // All eleven providers are queried on every call, in argument order, so if any provider
    // throws, creation stops before the view model is constructed.
    return new CircleFeedViewModel(handle, circleApi.get(), circleNotifier.get(), circleService.get(), context.get(), dateFormatUtil.get(), eventApi.get(), isUnitTest.get(), photoUtil.get(), remoteConfig.get(), userApi.get(), userManager.get());
  }
}
