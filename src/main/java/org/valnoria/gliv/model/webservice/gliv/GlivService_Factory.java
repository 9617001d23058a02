/*
 * Builds GlivService objects from four providers held in final fields. get() asks each provider
 * for one value, in the order AuthenticationManager, EncryptUtil, DevicePrefsApi, RemoteConfig. It
 * passes them to newInstance, which hands them to the GlivService constructor in that same order.
 * create() is a static way to build the factory itself.
 */
package org.valnoria.gliv.model.webservice.gliv;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.mobile.util.EncryptUtil;

public final class GlivService_Factory implements Factory<GlivService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public GlivService_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GlivService get() {
    // Every call makes a new GlivService. Whether the four dependencies are shared between calls
    // depends only on what each Provider returns.
    return newInstance(authenticationManagerProvider.get(), encryptUtilProvider.get(), prefsProvider.get(), remoteConfigProvider.get());
  }

  public static GlivService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new GlivService_Factory(authenticationManagerProvider, encryptUtilProvider, prefsProvider, remoteConfigProvider);
  }

  /**
   * Static, so a caller that already holds the four values can build a GlivService without
   * providers. Parameter order must stay in step with the constructor's.
   */
  public static GlivService newInstance(AuthenticationManager authenticationManager,
      EncryptUtil encryptUtil, DevicePrefsApi prefs, RemoteConfig remoteConfig) {
    return new GlivService(authenticationManager, encryptUtil, prefs, remoteConfig);
  }
}
