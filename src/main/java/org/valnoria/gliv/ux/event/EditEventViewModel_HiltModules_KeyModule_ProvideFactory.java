/*
 * Supplies KeyModule's constant true as a Boolean factory for EditEventViewModel's key-set entry.
 * create returns one shared instance held in a nested class that loads only on first use. get
 * delegates to the static provide, which passes the module result through a not-null check.
 */
package org.valnoria.gliv.ux.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so every caller can share the single instance that InstanceHolder
   * builds on first access.
   */
  public static EditEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(EditEventViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
