/*
 * Builds an MrnAddViewModel from a Context, an Analytics, a DateFormatUtil and a UserApi. get
 * resolves the four providers in that order and passes the values to newInstance, the one place
 * the constructor runs. create and the constructor only store the providers.
 */
package org.valnoria.gliv.ux.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class MrnAddViewModel_Factory implements Factory<MrnAddViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<UserApi> userApiProvider;

  public MrnAddViewModel_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public MrnAddViewModel get() {
    // Every get makes a new MrnAddViewModel, even if the providers return shared dependencies,
    // because the factory keeps no instance of its own.
    return newInstance(contextProvider.get(), analyticsProvider.get(), dateFormatUtilProvider.get(), userApiProvider.get());
  }

  public static MrnAddViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<UserApi> userApiProvider) {
    return new MrnAddViewModel_Factory(contextProvider, analyticsProvider, dateFormatUtilProvider, userApiProvider);
  }

  public static MrnAddViewModel newInstance(Context context, Analytics analytics,
      DateFormatUtil dateFormatUtil, UserApi userApi) {
    return new MrnAddViewModel(context, analytics, dateFormatUtil, userApi);
  }
}
