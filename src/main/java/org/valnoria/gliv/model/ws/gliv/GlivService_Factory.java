/*
 * Supplies GlivService instances to Dagger. It holds four providers, and on each get it draws one
 * value from every provider and hands them to newInstance, which runs the GlivService constructor.
 * create and the public constructor are two ways to wrap the same providers. newInstance can also
 * be called directly with dependencies the caller already holds, skipping the providers.
 */
package org.valnoria.gliv.model.ws.gliv;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.mobile.util.EncryptUtil;

public final class GlivService_Factory implements Factory<GlivService> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public GlivService_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GlivService get() {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // authentication manager, encrypt util, prefs, then remote config. Nothing is cached, so a new
    // GlivService is made on every call.
    return newInstance(authenticationManagerProvider.get(), encryptUtilProvider.get(), prefsProvider.get(), remoteConfigProvider.get());
  }

  public static GlivService_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new GlivService_Factory(authenticationManagerProvider, encryptUtilProvider, prefsProvider, remoteConfigProvider);
  }

  public static GlivService newInstance(AuthenticationManager authenticationManager,
      EncryptUtil encryptUtil, Prefs prefs, RemoteConfig remoteConfig) {
    return new GlivService(authenticationManager, encryptUtil, prefs, remoteConfig);
  }
}
