/*
 * Fills the analytics and prefs fields of a BaseActivity that already exists, taking each value
 * from a Dagger Provider. create and the constructor only store the providers. injectMembers reads
 * each provider once per call, analytics first and then prefs, and passes each value to the
 * matching public static setter, which can also be called on its own.
 */
package org.valnoria.gliv.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.DevicePrefsApi;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DevicePrefsApi> prefsProvider;

  public BaseActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DevicePrefsApi> prefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Analytics> analyticsProvider,
      Provider<DevicePrefsApi> prefsProvider) {
    return new BaseActivity_MembersInjector(analyticsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each call asks the provider again, so whether the activity gets a shared or a fresh object
    // depends on how the provider is bound, not on this class.
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectAnalytics(BaseActivity instance, Analytics analytics) {
    // This is a direct field write, so the field must be visible from this package, and no null
    // check is made on the value.
    instance.analytics = analytics;
  }

  public static void injectPrefs(BaseActivity instance, DevicePrefsApi prefs) {
    instance.prefs = prefs;
  }
}
