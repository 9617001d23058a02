/*
 * Supplies the Boolean key flag from KeyModule.provide through a single factory object, which
 * create returns.
 */
package org.valnoria.gliv.ux.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the view model key flag, shared as one instance.
 */
public final class ServicesStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServicesStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value passes through Dagger's not-null check for provided values before it is unboxed to
    // boolean.
    return Preconditions.checkNotNullFromProvides(ServicesStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create touches InstanceHolder, and class initialization ensures there
     * is only one.
     */
    private static final ServicesStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicesStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
