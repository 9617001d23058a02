/*
 * Obtains the InputMethodManager for the graph by passing the Application to the module's
 * provideInputMethodManager.
 */
package org.valnoria.gliv.inject;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideInputMethodManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // No instance is stored here; each call resolves the Application again and repeats the module
  // call.
  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideInputMethodManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideInputMethodManagerFactory(module, applicationProvider);
  }

  // A null InputMethodManager from the module is turned into a NullPointerException before it can
  // be injected.
  public static InputMethodManager provideInputMethodManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputMethodManager(application));
  }
}
