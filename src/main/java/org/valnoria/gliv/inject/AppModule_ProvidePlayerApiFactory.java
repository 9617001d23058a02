/*
 * Dagger factory that gets a GLPlayerManager from its provider on each get() call and passes it,
 * with the module, to the static providePlayerApi, which calls AppModule.providePlayerApi.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.media.GLPlayerManager;
import org.valnoria.mobile.media.PlayerApi;

/**
 * Dagger factory that exposes GLPlayerManager as PlayerApi through AppModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePlayerApiFactory implements Factory<PlayerApi> {
  private final AppModule module;

  private final Provider<GLPlayerManager> playerManagerProvider;

  public AppModule_ProvidePlayerApiFactory(AppModule module,
      Provider<GLPlayerManager> playerManagerProvider) {
    this.module = module;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public PlayerApi get() {
    // Whether each call gets the same manager depends on the provider handed to create.
    return providePlayerApi(module, playerManagerProvider.get());
  }

  public static AppModule_ProvidePlayerApiFactory create(AppModule module,
      Provider<GLPlayerManager> playerManagerProvider) {
    return new AppModule_ProvidePlayerApiFactory(module, playerManagerProvider);
  }

  public static PlayerApi providePlayerApi(AppModule instance, GLPlayerManager playerManager) {
    // A null from the module throws here instead of being returned as the PlayerApi.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerApi(playerManager));
  }
}
