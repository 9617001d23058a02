/*
 * Gives Dagger the boolean that marks CircleFeedViewModel in the key set, read from
 * CircleFeedViewModel_HiltModules.KeyModule.provide() and checked non-null.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the CircleFeedViewModel key flag, shared through one instance.
 */
public final class CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * KeyModule.provide() always returns true, so the non-null check on its boxed value never fails.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CircleFeedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it. JVM class
   * initialization makes that happen only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CircleFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
