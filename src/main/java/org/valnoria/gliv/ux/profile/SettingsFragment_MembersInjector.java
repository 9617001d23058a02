/*
 * Fills eight dependency fields of an existing SettingsFragment by assigning them directly instead
 * of passing them to a constructor. create wraps the providers in an injector. injectMembers
 * resolves each provider once and passes the value to the matching static inject method, and each
 * of those methods makes a single field assignment. Because the fields are written directly, they
 * must be visible from this package.
 */
package org.valnoria.gliv.ux.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.util.ThemeManager;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<AuthenticationManager> oauthManagerProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<UpdateApi> updateApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public SettingsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CardApi> cardApiProvider, Provider<AuthenticationManager> oauthManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<UpdateApi> updateApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cardApiProvider = cardApiProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.prefsProvider = prefsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.updateApiProvider = updateApiProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, while the static inject methods stay reachable
   * through the class name.
   */
  public static MembersInjector<SettingsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<CardApi> cardApiProvider, Provider<AuthenticationManager> oauthManagerProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<UpdateApi> updateApiProvider, Provider<UserApi> userApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new SettingsFragment_MembersInjector(analyticsProvider, cardApiProvider, oauthManagerProvider, prefsProvider, themeManagerProvider, updateApiProvider, userApiProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set one at a time in the fixed order below. If a provider's get throws partway
    // through, the fields already assigned keep their new values and the later ones are left
    // unchanged.
    injectAnalytics(instance, analyticsProvider.get());
    injectCardApi(instance, cardApiProvider.get());
    injectOauthManager(instance, oauthManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectUpdateApi(instance, updateApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
    // Every provider is read on every call, so injecting the same fragment twice replaces all
    // eight fields with newly fetched values.
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Each static inject method writes its field without any check, so passing null stores null in
   * the fragment.
   */
  public static void injectAnalytics(SettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCardApi(SettingsFragment instance, CardApi cardApi) {
    instance.cardApi = cardApi;
  }

  public static void injectOauthManager(SettingsFragment instance,
      AuthenticationManager oauthManager) {
    instance.oauthManager = oauthManager;
  }

  public static void injectPrefs(SettingsFragment instance, DevicePrefsApi prefs) {
    instance.prefs = prefs;
  }

  public static void injectThemeManager(SettingsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectUpdateApi(SettingsFragment instance, UpdateApi updateApi) {
    instance.updateApi = updateApi;
  }

  public static void injectUserApi(SettingsFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserManager(SettingsFragment instance, UserManager userManager) {
    // Last assignment in injectMembers, so once userManager is set all eight fields have been
    // written.
    instance.userManager = userManager;
  }
}
