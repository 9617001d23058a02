package org.valnoria.gliv.ux.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view model key string. It has no state, so a single shared instance is used.
 */
public final class MrnAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the lazily created holder instance, so no new object is made per call.
   */
  public static MrnAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The provided value must not be null; checkNotNullFromProvides throws if it is.
    return Preconditions.checkNotNullFromProvides(MrnAddViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MrnAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MrnAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
