package org.valnoria.gliv.ux.event.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key string; create always returns the same instance.
 */
public final class EventLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from the provides method instead of adding null to the key set.
    return Preconditions.checkNotNullFromProvides(EventLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
