package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the CircleFeedViewModel key string, shared through one instance.
 */
public final class CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from the module method immediately.
    return Preconditions.checkNotNullFromProvides(CircleFeedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily created holder singleton.
   */
  private static final class InstanceHolder {
    private static final CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
