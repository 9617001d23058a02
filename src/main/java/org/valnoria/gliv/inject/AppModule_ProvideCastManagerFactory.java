/*
 * Creates the CastManager for the graph from the Application, leaving construction to the module's
 * provideCastManager.
 */
package org.valnoria.gliv.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCastManagerFactory implements Factory<CastManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideCastManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // The Application is fetched from its provider on each call and nothing is stored, so repeated
  // calls repeat the module call.
  @Override
  public CastManager get() {
    return provideCastManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideCastManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideCastManagerFactory(module, applicationProvider);
  }

  // A null from the module becomes a NullPointerException at this point rather than later where
  // the CastManager is used.
  public static CastManager provideCastManager(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastManager(application));
  }
}
