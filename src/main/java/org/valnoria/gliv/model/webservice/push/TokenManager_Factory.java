/*
 * Assembles TokenManager objects from five providers: FirebaseManager, PrefsService,
 * DevicePrefsRepo, UserManager and UserService. get() draws one value from each and forwards them
 * through newInstance to the TokenManager constructor, whose parameter order fixes the argument
 * order here. create() and the public constructor are two equivalent ways to obtain the factory.
 */
package org.valnoria.gliv.model.webservice.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.DevicePrefsRepo;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager;
import org.valnoria.gliv.model.webservice.firebase.PrefsService;
import org.valnoria.gliv.model.webservice.firebase.UserService;

public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  /**
   * Holds PrefsService; the similarly named prefsProvider below holds a different type.
   */
  private final Provider<PrefsService> prefsServiceProvider;

  /**
   * Named prefsProvider but typed DevicePrefsRepo, the third constructor argument; swapping it
   * with prefsServiceProvider would not compile, because the types differ.
   */
  private final Provider<DevicePrefsRepo> prefsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserService> userServiceProvider;

  public TokenManager_Factory(Provider<FirebaseManager> firebaseManagerProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<DevicePrefsRepo> prefsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserService> userServiceProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.prefsProvider = prefsProvider;
    this.userManagerProvider = userManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public TokenManager get() {
    // Both PrefsService and DevicePrefsRepo are passed; they are distinct types, and the order here
    // is fixed by the TokenManager constructor signature.
    return newInstance(firebaseManagerProvider.get(), prefsServiceProvider.get(), prefsProvider.get(), userManagerProvider.get(), userServiceProvider.get());
  }

  public static TokenManager_Factory create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<DevicePrefsRepo> prefsProvider,
      Provider<UserManager> userManagerProvider, Provider<UserService> userServiceProvider) {
    return new TokenManager_Factory(firebaseManagerProvider, prefsServiceProvider, prefsProvider, userManagerProvider, userServiceProvider);
  }

  public static TokenManager newInstance(FirebaseManager firebaseManager,
      PrefsService prefsService, DevicePrefsRepo prefs, UserManager userManager,
      UserService userService) {
    // Each call returns a separate TokenManager. Arguments reach the constructor unchanged and in
    // the order received.
    return new TokenManager(firebaseManager, prefsService, prefs, userManager, userService);
  }
}
