/*
 * Supplies MadService instances by taking one value from each of three stored providers,
 * AuthenticationManager, DevicePrefsApi and RemoteConfig, and passing them to the MadService
 * constructor. get() delegates to the static newInstance, so both paths build the object the same
 * way.
 */
package org.valnoria.gliv.model.webservice.mad;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class MadService_Factory implements Factory<MadService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public MadService_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MadService get() {
    // Providers are read once per call in constructor order, and a new MadService is returned each
    // time.
    return newInstance(authenticationManagerProvider.get(), prefsProvider.get(), remoteConfigProvider.get());
  }

  public static MadService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new MadService_Factory(authenticationManagerProvider, prefsProvider, remoteConfigProvider);
  }

  /**
   * A null argument is passed through unchecked to the constructor.
   */
  public static MadService newInstance(AuthenticationManager authenticationManager,
      DevicePrefsApi prefs, RemoteConfig remoteConfig) {
    return new MadService(authenticationManager, prefs, remoteConfig);
  }
}
