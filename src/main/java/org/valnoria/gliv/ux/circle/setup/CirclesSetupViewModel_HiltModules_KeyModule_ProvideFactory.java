/*
 * Factory for the CirclesSetupViewModel key-set flag. provide() forwards the primitive true from
 * KeyModule.provide, so the not-null check cannot fail, and get() boxes that value. create()
 * returns one shared instance.
 */
package org.valnoria.gliv.ux.circle.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CirclesSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CirclesSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CirclesSetupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This class is loaded only when create() first runs, and JVM class initialization makes
   * creating INSTANCE thread-safe.
   */
  private static final class InstanceHolder {
    private static final CirclesSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CirclesSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
