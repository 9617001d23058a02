/*
 * Supplies the true flag that marks GoalsViewModel in the key set. get and the static provide both
 * return KeyModule.provide's value after a non-null check, and create returns the holder's
 * instance instead of building one.
 */
package org.valnoria.gliv.ux.goal.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the GoalsViewModel key flag, shared through one lazily created instance.
 */
public final class GoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GoalsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when InstanceHolder is first touched, which in this class happens only
   * through create.
   */
  private static final class InstanceHolder {
    private static final GoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
