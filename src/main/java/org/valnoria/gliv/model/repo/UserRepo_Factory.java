/*
 * Builds UserRepo objects for Dagger from eight providers, covering a Clock, network utilities,
 * two web services, local Prefs, remote config, the user manager and a push token manager.
 * Construction keeps the providers untouched. Each get() resolves all eight in field order and
 * passes the results to newInstance, which calls the UserRepo constructor. Nothing is cached here,
 * so each get() returns a distinct UserRepo.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.model.ws.firebase.UserService;
import org.valnoria.gliv.model.ws.gliv.GlivService;
import org.valnoria.gliv.model.ws.push.TokenManager;
import org.valnoria.mobile.network.NetworkUtil;

public final class UserRepo_Factory implements Factory<UserRepo> {
  /**
   * The Clock arrives through a provider, so UserRepo uses whatever java.time.Clock the binding
   * supplies.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<GlivService> glivServiceProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * The token manager is last in both the field order and the constructor order, even though its
   * import comes from the push package. Reordering these parameters would break every positional
   * call below.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  public UserRepo_Factory(Provider<Clock> clockProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<GlivService> glivServiceProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider,
      Provider<UserService> userServiceProvider, Provider<TokenManager> tokenManagerProvider) {
    // The assignments only store the references; the first provider call happens inside get().
    this.clockProvider = clockProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.glivServiceProvider = glivServiceProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userManagerProvider = userManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public UserRepo get() {
    // Makes eight provider calls per invocation: clock, network util, Gliv service, prefs, remote
    // config, user manager, user service, token manager. Two invocations make sixteen calls and
    // return two different UserRepo objects.
    return newInstance(clockProvider.get(), networkUtilProvider.get(), glivServiceProvider.get(), prefsProvider.get(), remoteConfigProvider.get(), userManagerProvider.get(), userServiceProvider.get(), tokenManagerProvider.get());
  }

  public static UserRepo_Factory create(Provider<Clock> clockProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<GlivService> glivServiceProvider,
      Provider<Prefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserManager> userManagerProvider, Provider<UserService> userServiceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    // Does the same as the public constructor and accepts the eight providers in the same order.
    return new UserRepo_Factory(clockProvider, networkUtilProvider, glivServiceProvider, prefsProvider, remoteConfigProvider, userManagerProvider, userServiceProvider, tokenManagerProvider);
  }

  public static UserRepo newInstance(Clock clock, NetworkUtil networkUtil,
      GlivService glivService, Prefs prefs, RemoteConfig remoteConfig, UserManager userManager,
      UserService userService, TokenManager tokenManager) {
    // Builds a UserRepo from ready objects without providers, for example with a fixed Clock.
    // Arguments are positional and must follow the UserRepo constructor's order.
    return new UserRepo(clock, networkUtil, glivService, prefs, remoteConfig, userManager, userService, tokenManager);
  }
}
