/*
 * Exposes KeyModule's true key-set flag as a Dagger Factory whose single instance is created
 * lazily by a holder class.
 */
package org.valnoria.gliv.ux.profile.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the UpdatesViewModel key flag, shared as one instance.
 */
public final class UpdatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive result is boxed for the null check and unboxed on return, so the check passes
    // for the true value KeyModule returns.
    return Preconditions.checkNotNullFromProvides(UpdatesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
