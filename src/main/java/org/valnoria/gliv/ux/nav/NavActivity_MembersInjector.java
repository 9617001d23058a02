/*
 * Fills the dependency fields of a NavActivity that already exists. injectMembers resolves the
 * device prefs, setup notifier and user API providers in that order and hands each value to a
 * static setter that writes the field directly.
 */
package org.valnoria.gliv.ux.nav;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.notifier.SetupNotifier;

public final class NavActivity_MembersInjector implements MembersInjector<NavActivity> {
  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<SetupNotifier> setupNotifierProvider;

  private final Provider<UserApi> userApiProvider;

  public NavActivity_MembersInjector(Provider<DevicePrefsApi> prefsProvider,
      Provider<SetupNotifier> setupNotifierProvider, Provider<UserApi> userApiProvider) {
    this.prefsProvider = prefsProvider;
    this.setupNotifierProvider = setupNotifierProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<NavActivity> create(Provider<DevicePrefsApi> prefsProvider,
      Provider<SetupNotifier> setupNotifierProvider, Provider<UserApi> userApiProvider) {
    return new NavActivity_MembersInjector(prefsProvider, setupNotifierProvider, userApiProvider);
  }

  /**
   * Calling this again resolves each provider again and overwrites the fields with the new values;
   * if a provider throws, the fields set before it keep their values.
   */
  @Override
  public void injectMembers(NavActivity instance) {
    injectPrefs(instance, prefsProvider.get());
    injectSetupNotifier(instance, setupNotifierProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must be reachable from this package; the
   * static setters also work without an injector instance.
   */
  public static void injectPrefs(NavActivity instance, DevicePrefsApi prefs) {
    instance.prefs = prefs;
  }

  public static void injectSetupNotifier(NavActivity instance, SetupNotifier setupNotifier) {
    instance.setupNotifier = setupNotifier;
  }

  public static void injectUserApi(NavActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
