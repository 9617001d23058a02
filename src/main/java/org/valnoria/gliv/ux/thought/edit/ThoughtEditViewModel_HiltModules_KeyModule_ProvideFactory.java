/*
 * Supplies the true flag that adds ThoughtEditViewModel's class key to Hilt's view model key set.
 * Both get and provide delegate to the key module.
 */
package org.valnoria.gliv.ux.thought.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThoughtEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThoughtEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ThoughtEditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single instance until create first reads it, relying on lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final ThoughtEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThoughtEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
