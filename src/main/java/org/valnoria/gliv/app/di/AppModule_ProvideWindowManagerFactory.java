/*
 * Returns the WindowManager that AppModule.provideWindowManager builds from the Application, which
 * is fetched from its provider on each get(). Like the other module factories here, it keeps the
 * module instance passed to create and uses it for every call.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideWindowManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WindowManager get() {
    return provideWindowManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideWindowManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideWindowManagerFactory(module, applicationProvider);
  }

  public static WindowManager provideWindowManager(AppModule instance, Application application) {
    // Null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNull(instance.provideWindowManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
