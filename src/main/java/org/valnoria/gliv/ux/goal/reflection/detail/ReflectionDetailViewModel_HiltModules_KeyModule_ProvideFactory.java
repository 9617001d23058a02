/*
 * Delivers the true flag from ReflectionDetailViewModel_HiltModules.KeyModule to the injection
 * graph. get forwards to the static provide, which runs the module method through
 * checkNotNullFromProvides. create returns the InstanceHolder instance, which is built the first
 * time the holder class is initialized.
 */
package org.valnoria.gliv.ux.goal.reflection.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the ReflectionDetailViewModel key flag, shared through a single
 * instance.
 */
public final class ReflectionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReflectionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule.provide returns true, so the boxed value is never null and this check always
    // passes.
    return Preconditions.checkNotNullFromProvides(ReflectionDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReflectionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReflectionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
