/*
 * Supplies AboutPrefs to the dependency graph by passing the Application from applicationProvider
 * to the module's provideAboutPreferences$app_release.
 */
package org.valnoria.gliv.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.about.prefs.AboutPrefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAboutPreferences$app_releaseFactory implements Factory<AboutPrefs> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAboutPreferences$app_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // Nothing is cached here: each call fetches the Application again and asks the module for a new
  // result.
  @Override
  public AboutPrefs get() {
    return provideAboutPreferences$app_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideAboutPreferences$app_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAboutPreferences$app_releaseFactory(module, applicationProvider);
  }

  // Usable with an Application that is already resolved; a null from the module method is rejected
  // with a NullPointerException instead of entering the graph.
  public static AboutPrefs provideAboutPreferences$app_release(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutPreferences$app_release(application));
  }
}
