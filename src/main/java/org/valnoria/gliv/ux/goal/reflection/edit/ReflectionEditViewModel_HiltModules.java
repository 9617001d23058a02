/*
 * Registers ReflectionEditViewModel with Hilt's view model lookup through two modules keyed by the
 * same class. BindsModule contributes the view model binding to the ViewModel map. KeyModule
 * contributes a true entry to the key set.
 */
package org.valnoria.gliv.ux.goal.reflection.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReflectionEditViewModel_HiltModules {
  /**
   * Private and empty, because the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private ReflectionEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ReflectionEditViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReflectionEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReflectionEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReflectionEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
