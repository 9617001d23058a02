/*
 * Supplies TokenManager instances to Dagger from five providers, for FirebaseManager, Prefs,
 * PrefsService, UserManager and UserService. Each get reads every provider once, in constructor
 * argument order, and calls newInstance, which constructs a new TokenManager. The static create
 * method and the public constructor both just wrap the same five providers.
 */
package org.valnoria.gliv.model.ws.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.model.ws.firebase.FirebaseManager;
import org.valnoria.gliv.model.ws.firebase.PrefsService;
import org.valnoria.gliv.model.ws.firebase.UserService;

public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserService> userServiceProvider;

  public TokenManager_Factory(Provider<FirebaseManager> firebaseManagerProvider,
      Provider<Prefs> prefsProvider, Provider<PrefsService> prefsServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<UserService> userServiceProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.prefsProvider = prefsProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public TokenManager get() {
    // No instance is kept, so every call constructs a fresh TokenManager. The dependencies are
    // fetched anew each time, and whatever each provider returns is passed through unchanged.
    return newInstance(firebaseManagerProvider.get(), prefsProvider.get(), prefsServiceProvider.get(), userManagerProvider.get(), userServiceProvider.get());
  }

  public static TokenManager_Factory create(Provider<FirebaseManager> firebaseManagerProvider,
      Provider<Prefs> prefsProvider, Provider<PrefsService> prefsServiceProvider,
      Provider<UserManager> userManagerProvider, Provider<UserService> userServiceProvider) {
    return new TokenManager_Factory(firebaseManagerProvider, prefsProvider, prefsServiceProvider, userManagerProvider, userServiceProvider);
  }

  /**
   * Lets a caller construct a TokenManager directly from dependencies it already holds, skipping
   * the providers. The parameter order mirrors the TokenManager constructor, and Prefs and
   * PrefsService are separate arguments.
   */
  public static TokenManager newInstance(FirebaseManager firebaseManager, Prefs prefs,
      PrefsService prefsService, UserManager userManager, UserService userService) {
    return new TokenManager(firebaseManager, prefs, prefsService, userManager, userService);
  }
}
