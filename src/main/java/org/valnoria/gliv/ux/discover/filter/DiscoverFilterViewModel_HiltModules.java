package org.valnoria.gliv.ux.discover.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the DiscoverFilterViewModel class.
 */
public final class DiscoverFilterViewModel_HiltModules {
  private DiscoverFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers DiscoverFilterViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DiscoverFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverFilterViewModel vm);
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
    @LazyClassKey(DiscoverFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
