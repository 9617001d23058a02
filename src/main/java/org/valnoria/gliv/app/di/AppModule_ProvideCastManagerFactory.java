/*
 * Produces a CastManager by calling AppModule.provideCastManager with the Application fetched from
 * its provider. get() does no caching, so every call reaches the module method again. The create
 * and static provideCastManager methods give two ways to reach it.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;

public final class AppModule_ProvideCastManagerFactory implements Factory<CastManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCastManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CastManager get() {
    return provideCastManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideCastManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideCastManagerFactory(module, applicationProvider);
  }

  public static CastManager provideCastManager(AppModule instance, Application application) {
    // A null CastManager from the module fails here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideCastManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
