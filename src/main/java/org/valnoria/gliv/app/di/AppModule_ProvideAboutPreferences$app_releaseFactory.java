/*
 * Supplies AboutPrefs by calling AppModule's provideAboutPreferences$app_release with the
 * Application taken from a provider on each get() call. The static create and static provide
 * methods let callers either build the factory or skip it and call the module directly. Both
 * routes pass through the same null check.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.about.prefs.AboutPrefs;

public final class AppModule_ProvideAboutPreferences$app_releaseFactory implements Factory<AboutPrefs> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAboutPreferences$app_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutPrefs get() {
    return provideAboutPreferences$app_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideAboutPreferences$app_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAboutPreferences$app_releaseFactory(module, applicationProvider);
  }

  public static AboutPrefs provideAboutPreferences$app_release(AppModule instance,
      Application application) {
    // A null from the module method throws a NullPointerException here with the given message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideAboutPreferences$app_release(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
