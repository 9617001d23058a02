package org.valnoria.gliv.ux.discover.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the DiscoverSearchViewModel class.
 */
public final class DiscoverSearchViewModel_HiltModules {
  private DiscoverSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers DiscoverSearchViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DiscoverSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverSearchViewModel vm);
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
    @LazyClassKey(DiscoverSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
