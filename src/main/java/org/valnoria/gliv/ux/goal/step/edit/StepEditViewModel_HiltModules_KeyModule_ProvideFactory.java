package org.valnoria.gliv.ux.goal.step.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key flag, shared through one instance.
 */
public final class StepEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the singleton created lazily by InstanceHolder.
   */
  public static StepEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(StepEditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class-init holder gives lazy, thread-safe creation of INSTANCE.
   */
  private static final class InstanceHolder {
    private static final StepEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
