/*
 * Supplies the boolean key flag for CircleViewModel as a Factory. get() and the static provide()
 * both return the value of CircleViewModel_HiltModules.KeyModule.provide() after a non-null check.
 */
package org.valnoria.gliv.ux.circle.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key flag, so one shared instance serves every caller.
 */
public final class CircleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * InstanceHolder is initialized on its first access, so the shared instance is only made when
   * create is first called.
   */
  public static CircleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The true from KeyModule.provide() is boxed for the non-null check, so the check always passes
   * here.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CircleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CircleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CircleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
