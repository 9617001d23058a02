/*
 * Supplies DevicePrefsApi by taking a DevicePrefsRepo from its provider and handing it to
 * ApiModule's provide method. Each get() reads the provider anew, so whether callers share one
 * repo depends on how that provider is scoped.
 */
package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.DevicePrefsRepo;

/**
 * Dagger factory that exposes DevicePrefsRepo as DevicePrefsApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideDevicePrefsApiFactory implements Factory<DevicePrefsApi> {
  private final Provider<DevicePrefsRepo> devicePrefsRepoProvider;

  public ApiModule_ProvideDevicePrefsApiFactory(Provider<DevicePrefsRepo> devicePrefsRepoProvider) {
    this.devicePrefsRepoProvider = devicePrefsRepoProvider;
  }

  @Override
  public DevicePrefsApi get() {
    return provideDevicePrefsApi(devicePrefsRepoProvider.get());
  }

  // The static create and provideDevicePrefsApi let a component build this factory, or skip it and
  // call the module directly, without holding an instance.
  public static ApiModule_ProvideDevicePrefsApiFactory create(Provider<DevicePrefsRepo> devicePrefsRepoProvider) {
    return new ApiModule_ProvideDevicePrefsApiFactory(devicePrefsRepoProvider);
  }

  public static DevicePrefsApi provideDevicePrefsApi(DevicePrefsRepo devicePrefsRepo) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDevicePrefsApi(devicePrefsRepo));
  }
}
