/*
 * Creates SharedItemsViewModel instances from five providers, among them a CircleService, remote
 * config and a saved state handle. Each get() call asks every provider once and passes the five
 * values, in constructor order, to newInstance, which calls the constructor, so every call returns
 * a new view model. Because create and newInstance are static, a factory or a view model can be
 * built directly.
 */
package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.webservice.firebase.CircleService;
import org.valnoria.gliv.ui.util.DateFormatUtil;

/**
 * Holds no state besides the five providers, so one factory can produce any number of view models.
 */
public final class SharedItemsViewModel_Factory implements Factory<SharedItemsViewModel> {
  private final Provider<CircleService> circleServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SharedItemsViewModel_Factory(Provider<CircleService> circleServiceProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.circleServiceProvider = circleServiceProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SharedItemsViewModel get() {
    // Provider calls run left to right, so the saved state handle, last in the list, is fetched
    // after the other four.
    return newInstance(circleServiceProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get());
  }

  public static SharedItemsViewModel_Factory create(
      Provider<CircleService> circleServiceProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Every provider has a distinct type, so passing them out of order fails to compile.
    return new SharedItemsViewModel_Factory(circleServiceProvider, contextProvider, dateFormatUtilProvider, remoteConfigProvider, savedStateHandleProvider);
  }

  public static SharedItemsViewModel newInstance(CircleService circleService, Context context,
      DateFormatUtil dateFormatUtil, RemoteConfig remoteConfig, SavedStateHandle savedStateHandle) {
    // Builds the view model from ready values without consulting any provider.
    return new SharedItemsViewModel(circleService, context, dateFormatUtil, remoteConfig, savedStateHandle);
  }
}
