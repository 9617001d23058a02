/*
 * Returns the ConnectivityManager that AppModule.provideConnectivityManager produces for the
 * Application, which is fetched from its provider on each get(). The NetworkUtil factory takes a
 * provider of this same type, and the connection flow factory takes a NetworkUtil, so this binding
 * sits at the start of that chain.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideConnectivityManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance,
      Application application) {
    // A null result fails fast with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
