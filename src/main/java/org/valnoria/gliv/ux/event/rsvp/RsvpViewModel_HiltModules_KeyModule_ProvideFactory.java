/*
 * Exposes the true flag from KeyModule for RsvpViewModel as a Dagger factory, with get boxing the
 * result of the static provide.
 */
package org.valnoria.gliv.ux.event.rsvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key flag; create always returns the same instance.
 */
public final class RsvpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RsvpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // checkNotNullFromProvides throws if the provides method yields null, and the boxed true
    // always passes.
    return Preconditions.checkNotNullFromProvides(RsvpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RsvpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RsvpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
