/*
 * Supplies MadService instances to Dagger: get reads each of the three stored providers once and
 * passes the values to newInstance, which invokes the MadService constructor.
 */
package org.valnoria.gliv.model.ws.mad;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class MadService_Factory implements Factory<MadService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public MadService_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Prefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MadService get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order. No
    // instance is kept here, so two get calls give two separate MadService objects.
    return newInstance(authenticationManagerProvider.get(), prefsProvider.get(), remoteConfigProvider.get());
  }

  public static MadService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new MadService_Factory(authenticationManagerProvider, prefsProvider, remoteConfigProvider);
  }

  /**
   * Builds a MadService without providers, for a caller that already holds the three dependencies;
   * the argument order matches the MadService constructor.
   */
  public static MadService newInstance(AuthenticationManager authenticationManager, Prefs prefs,
      RemoteConfig remoteConfig) {
    return new MadService(authenticationManager, prefs, remoteConfig);
  }
}
