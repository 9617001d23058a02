/*
 * Returns the InputMethodManager built by AppModule.provideInputMethodManager from the Application
 * given by its provider. get() fetches the Application and calls the module anew each time;
 * whether the same manager comes back depends on the module method, not on this class.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideInputMethodManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideInputMethodManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideInputMethodManagerFactory(module, applicationProvider);
  }

  public static InputMethodManager provideInputMethodManager(AppModule instance,
      Application application) {
    // The module must not return null; if it does, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideInputMethodManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
