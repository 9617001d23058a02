/*
 * Supplies PersonalizationService instances to Dagger from four providers. get reads each provider
 * once and passes the values to newInstance, which calls the constructor with the same argument
 * order. It has the same shape as the other service factories here and differs only in also
 * needing a UserManager.
 */
package org.valnoria.gliv.model.ws.personalization;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class PersonalizationService_Factory implements Factory<PersonalizationService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public PersonalizationService_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PersonalizationService get() {
    // Nothing is cached, so each call builds a fresh PersonalizationService. Whether the
    // dependencies themselves are shared depends on what each provider returns.
    return newInstance(authenticationManagerProvider.get(), prefsProvider.get(), remoteConfigProvider.get(), userManagerProvider.get());
  }

  /**
   * Static alternative to the constructor; it returns the concrete factory type, so callers can
   * hold it as a PersonalizationService_Factory.
   */
  public static PersonalizationService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    return new PersonalizationService_Factory(authenticationManagerProvider, prefsProvider, remoteConfigProvider, userManagerProvider);
  }

  public static PersonalizationService newInstance(AuthenticationManager authenticationManager,
      Prefs prefs, RemoteConfig remoteConfig, UserManager userManager) {
    return new PersonalizationService(authenticationManager, prefs, remoteConfig, userManager);
  }
}
