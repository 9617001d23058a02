package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the MultiImageViewViewModel key string, shared through one instance.
 */
public final class MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from the module method immediately.
    return Preconditions.checkNotNullFromProvides(MultiImageViewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers creating the singleton until create is first called.
   */
  private static final class InstanceHolder {
    private static final MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiImageViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
