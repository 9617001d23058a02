/*
 * Supplies the true flag from ReflectionEditViewModel_HiltModules.KeyModule. get forwards to the
 * static provide, which wraps the module call in checkNotNullFromProvides. create always returns
 * the InstanceHolder instance, which is built on first access to the holder.
 */
package org.valnoria.gliv.ux.goal.reflection.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the ReflectionEditViewModel key flag, shared through a single instance.
 */
public final class ReflectionEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReflectionEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The module method returns a constant true, so the non-null check never fails here.
    return Preconditions.checkNotNullFromProvides(ReflectionEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReflectionEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReflectionEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
