/*
 * Fills the four dependency fields of a SplashActivity that already exists. injectMembers resolves
 * the external intents, device prefs, theme manager and user API providers in that order and
 * passes each value to a static setter that assigns the field directly. The providers stay
 * unresolved until injectMembers runs, and each run resolves them again.
 */
package org.valnoria.gliv.ux.nav;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.ui.util.ThemeManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<UserApi> userApiProvider;

  public SplashActivity_MembersInjector(Provider<ExternalIntents> externalIntentsProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<UserApi> userApiProvider) {
    this.externalIntentsProvider = externalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.userApiProvider = userApiProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, with the same parameter order as
   * the constructor.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<ExternalIntents> externalIntentsProvider, Provider<DevicePrefsApi> prefsProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<UserApi> userApiProvider) {
    return new SplashActivity_MembersInjector(externalIntentsProvider, prefsProvider, themeManagerProvider, userApiProvider);
  }

  /**
   * If a provider throws, the setters before it have already run, so the activity is left partly
   * injected.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Writes the field with no null check; whatever the provider returned is stored as it is.
   */
  public static void injectExternalIntents(SplashActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectPrefs(SplashActivity instance, DevicePrefsApi prefs) {
    instance.prefs = prefs;
  }

  public static void injectThemeManager(SplashActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectUserApi(SplashActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
