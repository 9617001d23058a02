package org.valnoria.gliv.ux.discover.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the DiscoverHomeViewModel class.
 */
public final class DiscoverHomeViewModel_HiltModules {
  private DiscoverHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers DiscoverHomeViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DiscoverHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverHomeViewModel vm);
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
    @LazyClassKey(DiscoverHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
