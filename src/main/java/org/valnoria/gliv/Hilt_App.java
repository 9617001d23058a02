package org.valnoria.gliv;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class for App: owns the singleton component, built on first use from
 * DaggerApp_HiltComponents_SingletonC with this application as the application context.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManager<Object> {
  /**
   * Makes hiltInternalInject() run at most once.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  /** Returns the ApplicationComponentManager */
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The component exists before super.onCreate, so anything started from there can use it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // App_GeneratedInjector declares no injection method (App has no injected members), so
      // this only creates the component.
      App_GeneratedInjector injector = (App_GeneratedInjector) generatedComponent();
    }
  }
}
