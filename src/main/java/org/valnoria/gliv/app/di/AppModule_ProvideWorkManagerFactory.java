/*
 * Supplies the AndroidX WorkManager by passing the Application from its provider to
 * AppModule.provideWorkManager. The static provideWorkManager holds all the logic, so get() and
 * direct static callers behave the same.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideWorkManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideWorkManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWorkManagerFactory(module, applicationProvider);
  }

  public static WorkManager provideWorkManager(AppModule instance, Application application) {
    // A null WorkManager from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWorkManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
