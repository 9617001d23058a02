/*
 * Produces PersonalizationService objects from an AuthenticationManager, a DevicePrefsApi and a
 * RemoteConfig, each drawn from a Provider kept in a final field. get() pulls all three and
 * forwards them through the static newInstance to the constructor, in the same order as
 * MadService_Factory.
 */
package org.valnoria.gliv.model.webservice.personalization;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class PersonalizationService_Factory implements Factory<PersonalizationService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public PersonalizationService_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PersonalizationService get() {
    // No caching: two calls to get() yield two separate PersonalizationService objects, even if
    // the providers return the same dependencies.
    return newInstance(authenticationManagerProvider.get(), prefsProvider.get(), remoteConfigProvider.get());
  }

  public static PersonalizationService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new PersonalizationService_Factory(authenticationManagerProvider, prefsProvider, remoteConfigProvider);
  }

  /**
   * Usable directly, for example in tests, to build a PersonalizationService from ready values
   * without any Provider.
   */
  public static PersonalizationService newInstance(AuthenticationManager authenticationManager,
      DevicePrefsApi prefs, RemoteConfig remoteConfig) {
    return new PersonalizationService(authenticationManager, prefs, remoteConfig);
  }
}
