/*
 * Supplies the Google Places PlacesClient by calling AppModule.providePlacesClient with the
 * Application from its provider. Each get() repeats both steps.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidePlacesClientFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PlacesClient get() {
    // The Application is fetched first, then handed to the module method through the static
    // helper. That helper can also be called without a factory instance.
    return providePlacesClient(module, appProvider.get());
  }

  public static AppModule_ProvidePlacesClientFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidePlacesClientFactory(module, appProvider);
  }

  public static PlacesClient providePlacesClient(AppModule instance, Application app) {
    // A null client from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.providePlacesClient(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
