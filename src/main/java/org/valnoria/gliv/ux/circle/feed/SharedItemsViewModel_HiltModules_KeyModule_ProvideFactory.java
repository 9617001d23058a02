package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless singleton factory for the key string.
 */
public final class SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key the module provides is null.
    return Preconditions.checkNotNullFromProvides(SharedItemsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy, thread-safe singleton using the holder class.
   */
  private static final class InstanceHolder {
    private static final SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
