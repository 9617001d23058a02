/*
 * Groups two modules for ReflectionDetailViewModel. BindsModule contributes the view model to the
 * class-keyed ViewModel map, and KeyModule contributes a true entry to the key set. Both entries
 * use the same LazyClassKey, ReflectionDetailViewModel.class.
 */
package org.valnoria.gliv.ux.goal.reflection.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReflectionDetailViewModel_HiltModules {
  private ReflectionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ReflectionDetailViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReflectionDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReflectionDetailViewModel vm);
  }

  /**
   * Declared static and final with a static method, so the module itself never needs an instance.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReflectionDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true, so this entry is told apart from others only by its class
      // key.
      return true;
    }
  }
}
