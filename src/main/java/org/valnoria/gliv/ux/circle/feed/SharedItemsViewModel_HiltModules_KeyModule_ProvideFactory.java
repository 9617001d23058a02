/*
 * Supplies SharedItemsViewModel's Boolean key flag from KeyModule.provide() through one factory
 * object.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless singleton factory for the key flag.
 */
public final class SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call, created when InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The wrapped method returns true, so the check passes and true comes back.
    return Preconditions.checkNotNullFromProvides(SharedItemsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
