/*
 * Builds a NetworkUtil by passing a ConnectivityManager from its provider to
 * AppModule.provideNetworkUtil on each get(). It is the middle link of a chain in this document: a
 * ConnectivityManager goes in, and the NetworkUtil that comes out is the type the connection flow
 * factory requests.
 */
package org.valnoria.gliv.app.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.network.NetworkUtil;

public final class AppModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final AppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvideNetworkUtilFactory(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkUtil get() {
    return provideNetworkUtil(module, connectivityManagerProvider.get());
  }

  public static AppModule_ProvideNetworkUtilFactory create(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvideNetworkUtilFactory(module, connectivityManagerProvider);
  }

  public static NetworkUtil provideNetworkUtil(AppModule instance,
      ConnectivityManager connectivityManager) {
    // Null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkUtil(connectivityManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
