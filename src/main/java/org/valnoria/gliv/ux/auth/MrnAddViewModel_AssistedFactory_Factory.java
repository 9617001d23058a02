/*
 * Supplies MrnAddViewModel_AssistedFactory objects to Dagger. The constructor stores four
 * providers, get passes them to the static newInstance, and newInstance builds a fresh assisted
 * factory around them. The static create builds this factory from the same providers without
 * calling the constructor directly.
 */
package org.valnoria.gliv.ux.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class MrnAddViewModel_AssistedFactory_Factory implements Factory<MrnAddViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<UserApi> userApiProvider;

  public MrnAddViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public MrnAddViewModel_AssistedFactory get() {
    // Every get returns a new assisted factory. The providers are handed over as objects and none
    // of them is called here, so no dependency is created until the assisted factory's create
    // runs.
    return newInstance(contextProvider, analyticsProvider, dateFormatUtilProvider, userApiProvider);
  }

  public static MrnAddViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<UserApi> userApiProvider) {
    return new MrnAddViewModel_AssistedFactory_Factory(contextProvider, analyticsProvider, dateFormatUtilProvider, userApiProvider);
  }

  /**
   * Parameter order matches the assisted factory constructor: context, analytics, date formatting,
   * user API. The four provider types all differ, so a misordered call does not compile.
   */
  public static MrnAddViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<UserApi> userApiProvider) {
    return new MrnAddViewModel_AssistedFactory(contextProvider, analyticsProvider, dateFormatUtilProvider, userApiProvider);
  }
}
