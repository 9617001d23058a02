/*
 * Exposes a kotlinx Flow of ConnectionInfo that the module builds from a NetworkUtil, so this
 * binding depends on NetworkUtil in the graph.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.mobile.network.ConnectionInfo;
import org.valnoria.mobile.network.NetworkUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideConnectionFlowFactory implements Factory<Flow<ConnectionInfo>> {
  private final AppModule module;

  private final Provider<NetworkUtil> networkUtilProvider;

  public AppModule_ProvideConnectionFlowFactory(AppModule module,
      Provider<NetworkUtil> networkUtilProvider) {
    this.module = module;
    this.networkUtilProvider = networkUtilProvider;
  }

  // Each get() asks the module for a flow again, using a NetworkUtil freshly resolved from its
  // provider; no flow is kept in this class.
  @Override
  public Flow<ConnectionInfo> get() {
    return provideConnectionFlow(module, networkUtilProvider.get());
  }

  public static AppModule_ProvideConnectionFlowFactory create(AppModule module,
      Provider<NetworkUtil> networkUtilProvider) {
    return new AppModule_ProvideConnectionFlowFactory(module, networkUtilProvider);
  }

  // Null from provideConnectionFlow raises a NullPointerException instead of injecting a null
  // flow.
  public static Flow<ConnectionInfo> provideConnectionFlow(AppModule instance,
      NetworkUtil networkUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionFlow(networkUtil));
  }
}
