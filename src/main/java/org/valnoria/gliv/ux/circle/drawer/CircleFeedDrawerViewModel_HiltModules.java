package org.valnoria.gliv.ux.circle.drawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the CircleFeedDrawerViewModel class.
 */
public final class CircleFeedDrawerViewModel_HiltModules {
  private CircleFeedDrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers CircleFeedDrawerViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CircleFeedDrawerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CircleFeedDrawerViewModel vm);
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
    @LazyClassKey(CircleFeedDrawerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
