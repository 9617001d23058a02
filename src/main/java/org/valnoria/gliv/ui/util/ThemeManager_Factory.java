/*
 * Produces a ThemeManager backed by a DevicePrefsApi. get resolves the prefs provider on every
 * call and hands the value to newInstance, which builds the ThemeManager and can be used directly
 * without a provider.
 */
package org.valnoria.gliv.ui.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.DevicePrefsApi;

public final class ThemeManager_Factory implements Factory<ThemeManager> {
  private final Provider<DevicePrefsApi> prefsProvider;

  public ThemeManager_Factory(Provider<DevicePrefsApi> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ThemeManager get() {
    return newInstance(prefsProvider.get());
  }

  public static ThemeManager_Factory create(Provider<DevicePrefsApi> prefsProvider) {
    return new ThemeManager_Factory(prefsProvider);
  }

  public static ThemeManager newInstance(DevicePrefsApi prefs) {
    return new ThemeManager(prefs);
  }
}
