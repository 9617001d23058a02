/*
 * Builds OnBoardingViewModel instances from a single DevicePrefsApi provider. get() resolves it on
 * every call and passes the value to newInstance, which calls the constructor. Nothing is cached,
 * so sharing depends on the binding's scope.
 */
package org.valnoria.gliv.ux.nav;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.DevicePrefsApi;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<DevicePrefsApi> prefsProvider;

  public OnBoardingViewModel_Factory(Provider<DevicePrefsApi> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    return newInstance(prefsProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<DevicePrefsApi> prefsProvider) {
    return new OnBoardingViewModel_Factory(prefsProvider);
  }

  public static OnBoardingViewModel newInstance(DevicePrefsApi prefs) {
    return new OnBoardingViewModel(prefs);
  }
}
