package org.valnoria.gliv.ux.circle.sharedList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the SharedListViewModel class.
 */
public final class SharedListViewModel_HiltModules {
  private SharedListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers SharedListViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SharedListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SharedListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the set of injectable view model classes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SharedListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
