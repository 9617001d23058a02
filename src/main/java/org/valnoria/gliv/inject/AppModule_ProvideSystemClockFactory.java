/*
 * Builds the kotlinx-datetime Clock for Dagger: get() and the static provideSystemClock both call
 * the AppModule instance held since construction, and create() makes a new factory on each call.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.datetime.Clock;

/**
 * Dagger factory for the kotlinx-datetime Clock; it takes no dependencies beyond the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSystemClockFactory implements Factory<Clock> {
  private final AppModule module;

  public AppModule_ProvideSystemClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideSystemClock(module);
  }

  public static AppModule_ProvideSystemClockFactory create(AppModule module) {
    return new AppModule_ProvideSystemClockFactory(module);
  }

  public static Clock provideSystemClock(AppModule instance) {
    // A null Clock from the module throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemClock());
  }
}
