/*
 * Supplies the true flag that registers ThoughtsViewModel's class key with Hilt's view model key
 * set. get and provide both defer to the key module.
 */
package org.valnoria.gliv.ux.thought.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThoughtsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThoughtsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(ThoughtsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built lazily on the first call to create, through class initialization.
   */
  private static final class InstanceHolder {
    private static final ThoughtsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThoughtsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
