package org.valnoria.gliv.ux.circle.flex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the AddCallingViewModel class.
 */
public final class AddCallingViewModel_HiltModules {
  private AddCallingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers AddCallingViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddCallingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCallingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the map of injectable view model classes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddCallingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
