/*
 * Supplies the WorkManager from androidx.work by passing the Application to the module's
 * provideWorkManager.
 */
package org.valnoria.gliv.inject;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideWorkManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // Each call resolves the Application anew and asks the module again; nothing is stored here.
  @Override
  public WorkManager get() {
    return provideWorkManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideWorkManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWorkManagerFactory(module, applicationProvider);
  }

  // A null from the module is rejected with a NullPointerException before it enters the graph.
  public static WorkManager provideWorkManager(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(application));
  }
}
