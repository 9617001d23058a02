/*
 * Obtains the WindowManager for the graph by giving the Application to the module's
 * provideWindowManager.
 */
package org.valnoria.gliv.inject;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideWindowManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // No result is kept; each call fetches the Application again and repeats the module call.
  @Override
  public WindowManager get() {
    return provideWindowManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideWindowManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWindowManagerFactory(module, applicationProvider);
  }

  // A null WindowManager from the module throws NullPointerException here instead of reaching an
  // injection site.
  public static WindowManager provideWindowManager(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideWindowManager(application));
  }
}
