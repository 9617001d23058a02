/*
 * Provides a java.time.Clock straight from the module, which needs no arguments, so get() uses
 * only the stored module.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideClockFactory implements Factory<Clock> {
  private final AppModule module;

  public AppModule_ProvideClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static AppModule_ProvideClockFactory create(AppModule module) {
    return new AppModule_ProvideClockFactory(module);
  }

  // A null Clock from the module is rejected here with a NullPointerException.
  public static Clock provideClock(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
