/*
 * Produces DefaultAnalytics objects from five providers held as final fields. create and the
 * public constructor only store the providers; each get call then resolves all five and passes the
 * results to newInstance, which calls the DefaultAnalytics constructor directly.
 */
package org.valnoria.gliv.analytics;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog;
import org.valnoria.mobile.about.prefs.AboutPrefs;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class DefaultAnalytics_Factory implements Factory<DefaultAnalytics> {
  private final Provider<AboutPrefs> aboutPrefsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  private final Provider<FirebaseLog> firebaseLogProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public DefaultAnalytics_Factory(Provider<AboutPrefs> aboutPrefsProvider,
      Provider<Application> applicationProvider, Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<FirebaseLog> firebaseLogProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.aboutPrefsProvider = aboutPrefsProvider;
    this.applicationProvider = applicationProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.firebaseLogProvider = firebaseLogProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public DefaultAnalytics get() {
    // Providers are resolved on every call, so each get returns a newly built DefaultAnalytics;
    // the argument order mirrors newInstance's parameter list.
    return newInstance(aboutPrefsProvider.get(), applicationProvider.get(), deviceUtilProvider.get(), firebaseLogProvider.get(), remoteConfigProvider.get());
  }

  public static DefaultAnalytics_Factory create(Provider<AboutPrefs> aboutPrefsProvider,
      Provider<Application> applicationProvider, Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<FirebaseLog> firebaseLogProvider, Provider<RemoteConfig> remoteConfigProvider) {
    // Static entry point equivalent to the constructor; no provider is touched until get runs.
    return new DefaultAnalytics_Factory(aboutPrefsProvider, applicationProvider, deviceUtilProvider, firebaseLogProvider, remoteConfigProvider);
  }

  public static DefaultAnalytics newInstance(AboutPrefs aboutPrefs, Application application,
      LdsDeviceUtil deviceUtil, FirebaseLog firebaseLog, RemoteConfig remoteConfig) {
    // Usable without providers when all five dependencies are already at hand.
    return new DefaultAnalytics(aboutPrefs, application, deviceUtil, firebaseLog, remoteConfig);
  }
}
