/*
 * Creates the Places API PlacesClient by passing the Application from appProvider to the module's
 * providePlacesClient.
 */
package org.valnoria.gliv.inject;

import android.app.Application;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidePlacesClientFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  // Resolves the Application and calls the module on every invocation; this class holds no client
  // of its own.
  @Override
  public PlacesClient get() {
    return providePlacesClient(module, appProvider.get());
  }

  public static AppModule_ProvidePlacesClientFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidePlacesClientFactory(module, appProvider);
  }

  // Rejects a null PlacesClient from the module with a NullPointerException.
  public static PlacesClient providePlacesClient(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(app));
  }
}
