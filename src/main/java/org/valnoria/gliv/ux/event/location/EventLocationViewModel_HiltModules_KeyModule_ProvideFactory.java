/*
 * Supplies the true flag that KeyModule contributes for EventLocationViewModel. It is available as
 * a boxed Boolean through get or as a primitive through the static provide.
 */
package org.valnoria.gliv.ux.event.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key flag; create always returns the same instance.
 */
public final class EventLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(EventLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized once, on the first create call, and that builds the single
     * instance.
     */
    private static final EventLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
