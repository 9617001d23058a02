/*
 * Keeps a Clock provider and an application provider and resolves both on every get. The Clock is
 * resolved first, because Java evaluates arguments left to right. create only stores the
 * providers, and newInstance is the sole place the TimeUtil constructor runs.
 */
package org.valnoria.gliv.ui.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.datetime.Clock;

/**
 * Builds a TimeUtil from an injected Clock and the application.
 */
public final class TimeUtil_Factory implements Factory<TimeUtil> {
  private final Provider<Clock> clockProvider;

  private final Provider<Application> contextProvider;

  public TimeUtil_Factory(Provider<Clock> clockProvider, Provider<Application> contextProvider) {
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeUtil get() {
    return newInstance(clockProvider.get(), contextProvider.get());
  }

  public static TimeUtil_Factory create(Provider<Clock> clockProvider,
      Provider<Application> contextProvider) {
    return new TimeUtil_Factory(clockProvider, contextProvider);
  }

  public static TimeUtil newInstance(Clock clock, Application context) {
    return new TimeUtil(clock, context);
  }
}
