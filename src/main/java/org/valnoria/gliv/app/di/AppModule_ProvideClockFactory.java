/*
 * Yields the java.time.Clock that AppModule.provideClock returns. The module is its only input, so
 * no provider is consulted.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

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

  public static Clock provideClock(AppModule instance) {
    // Null from the module throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideClock(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
