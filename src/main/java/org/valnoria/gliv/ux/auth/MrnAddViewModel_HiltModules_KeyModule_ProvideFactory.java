package org.valnoria.gliv.ux.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model key flag. It has no state, so a single shared instance is used.
 */
public final class MrnAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the lazily created holder instance, so no new object is made per call.
   */
  public static MrnAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(MrnAddViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MrnAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MrnAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
