/*
 * Gives Dagger the boolean that marks MultiImageViewViewModel in the key set. get() and the static
 * provide() both return MultiImageViewViewModel_HiltModules.KeyModule.provide() after a non-null
 * check.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the MultiImageViewViewModel key flag, shared through one instance.
 */
public final class MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The boxed true passes the null check every time and is unboxed back to boolean on return.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(MultiImageViewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
