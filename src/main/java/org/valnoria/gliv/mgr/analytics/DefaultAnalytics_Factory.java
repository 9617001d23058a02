/*
 * Builds DefaultAnalytics objects for Dagger's dependency graph. get() takes an Application and an
 * LdsDeviceUtil from the two stored providers and passes them to newInstance, which calls the
 * constructor. The static create and newInstance let callers build the factory from providers, or
 * build the object straight from values they already hold.
 */
package org.valnoria.gliv.mgr.analytics;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsDeviceUtil;

public final class DefaultAnalytics_Factory implements Factory<DefaultAnalytics> {
  private final Provider<Application> applicationProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  public DefaultAnalytics_Factory(Provider<Application> applicationProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  @Override
  public DefaultAnalytics get() {
    // Each call asks both providers again and builds a new DefaultAnalytics; any reuse depends on
    // how the providers were built.
    return newInstance(applicationProvider.get(), deviceUtilProvider.get());
  }

  public static DefaultAnalytics_Factory create(Provider<Application> applicationProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    return new DefaultAnalytics_Factory(applicationProvider, deviceUtilProvider);
  }

  public static DefaultAnalytics newInstance(Application application,
      LdsDeviceUtil deviceUtil) {
    return new DefaultAnalytics(application, deviceUtil);
  }
}
