/*
 * Supplies the true flag that registers ThoughtDetailViewModel's class key with Hilt's view model
 * key set. get and provide both defer to the key module.
 */
package org.valnoria.gliv.ux.thought.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThoughtDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThoughtDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ThoughtDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the single shared instance only when create first touches this holder, through the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ThoughtDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThoughtDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
