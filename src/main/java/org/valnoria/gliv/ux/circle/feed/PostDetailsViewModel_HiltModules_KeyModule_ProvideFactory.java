/*
 * Hands out KeyModule's Boolean flag through a single factory object reached via create().
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless factory for the key flag. One shared instance is enough.
 */
public final class PostDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the shared instance is built on the first
    // create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule.provide() returns true, so the boxed value passes the non-null check and true
    // comes back.
    return Preconditions.checkNotNullFromProvides(PostDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
