/*
 * Builds NetworkUtil from a ConnectivityManager supplied by connectivityManagerProvider, which
 * makes NetworkUtil depend on ConnectivityManager in the graph.
 */
package org.valnoria.gliv.inject;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.network.NetworkUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final AppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvideNetworkUtilFactory(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  // The ConnectivityManager is resolved on every call and nothing is cached, so each get() reaches
  // the module again.
  @Override
  public NetworkUtil get() {
    return provideNetworkUtil(module, connectivityManagerProvider.get());
  }

  public static AppModule_ProvideNetworkUtilFactory create(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvideNetworkUtilFactory(module, connectivityManagerProvider);
  }

  // A null from provideNetworkUtil throws NullPointerException here, so later consumers such as
  // the connection flow never receive null from this path.
  public static NetworkUtil provideNetworkUtil(AppModule instance,
      ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtil(connectivityManager));
  }
}
