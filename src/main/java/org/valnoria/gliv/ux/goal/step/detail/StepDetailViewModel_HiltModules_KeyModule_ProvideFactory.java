/*
 * Exposes the KeyModule's flag as a Dagger Factory of Boolean: get() and the static provide() both
 * end in KeyModule.provide(), passed through Dagger's null check for provided values.
 */
package org.valnoria.gliv.ux.goal.step.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key flag; one shared instance is enough.
 */
public final class StepDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StepDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(StepDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the shared instance only when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final StepDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
