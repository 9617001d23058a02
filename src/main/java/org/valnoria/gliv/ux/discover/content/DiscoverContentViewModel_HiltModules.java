package org.valnoria.gliv.ux.discover.content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the DiscoverContentViewModel class.
 */
public final class DiscoverContentViewModel_HiltModules {
  private DiscoverContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers DiscoverContentViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DiscoverContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverContentViewModel vm);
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
    @LazyClassKey(DiscoverContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
