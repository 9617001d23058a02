package org.valnoria.gliv.ux.event.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key flag; it has no state, so one shared instance serves every caller.
 */
public final class EventFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(EventFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the singleton until create is first called.
   */
  private static final class InstanceHolder {
    private static final EventFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
