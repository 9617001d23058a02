/*
 * Supplies KeyModule's true flag for EventsViewModel to Dagger. get returns the boxed value of the
 * static provide, which can also be called without a factory.
 */
package org.valnoria.gliv.ux.event.upcoming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key flag; create always returns the same instance.
 */
public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(EventsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The single instance is built when the holder class is first initialized, which happens on
     * the first create call.
     */
    private static final EventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
