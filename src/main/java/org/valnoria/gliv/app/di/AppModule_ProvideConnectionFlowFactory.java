/*
 * Supplies a Kotlin Flow of ConnectionInfo values. get() obtains a NetworkUtil from its provider
 * and asks AppModule.provideConnectionFlow to build the flow from it. The factory returns the Flow
 * object itself and does not collect it. The NetworkUtil it needs is the type produced by the
 * NetworkUtil factory in this document.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

import org.valnoria.mobile.network.ConnectionInfo;
import org.valnoria.mobile.network.NetworkUtil;

public final class AppModule_ProvideConnectionFlowFactory implements Factory<Flow<ConnectionInfo>> {
  private final AppModule module;

  private final Provider<NetworkUtil> networkUtilProvider;

  public AppModule_ProvideConnectionFlowFactory(AppModule module,
      Provider<NetworkUtil> networkUtilProvider) {
    this.module = module;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public Flow<ConnectionInfo> get() {
    return provideConnectionFlow(module, networkUtilProvider.get());
  }

  public static AppModule_ProvideConnectionFlowFactory create(AppModule module,
      Provider<NetworkUtil> networkUtilProvider) {
    return new AppModule_ProvideConnectionFlowFactory(module, networkUtilProvider);
  }

  public static Flow<ConnectionInfo> provideConnectionFlow(AppModule instance,
      NetworkUtil networkUtil) {
    // Null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConnectionFlow(networkUtil),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
