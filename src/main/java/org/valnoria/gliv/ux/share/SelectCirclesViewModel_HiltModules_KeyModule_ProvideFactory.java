/*
 * Wraps KeyModule.provide, so the key flag is always true after a not-null check.
 */
package org.valnoria.gliv.ux.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the key flag as a stateless singleton factory.
 */
public final class SelectCirclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectCirclesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on the first create call, so the single instance is built lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The literal true is boxed for the check and unboxed on return.
    return Preconditions.checkNotNullFromProvides(SelectCirclesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectCirclesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCirclesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
