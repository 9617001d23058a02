package org.valnoria.gliv.ui.util;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Builds a TimeUtil from an injected Clock.
 */
public final class TimeUtil_Factory implements Factory<TimeUtil> {
  private final Provider<Clock> clockProvider;

  public TimeUtil_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public TimeUtil get() {
    // The Clock is taken from a binding, so tests can supply a fixed Clock there.
    return newInstance(clockProvider.get());
  }

  public static TimeUtil_Factory create(Provider<Clock> clockProvider) {
    return new TimeUtil_Factory(clockProvider);
  }

  public static TimeUtil newInstance(Clock clock) {
    return new TimeUtil(clock);
  }
}
