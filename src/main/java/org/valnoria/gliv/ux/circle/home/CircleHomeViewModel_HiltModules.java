package org.valnoria.gliv.ux.circle.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the CircleHomeViewModel class.
 */
public final class CircleHomeViewModel_HiltModules {
  private CircleHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers CircleHomeViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CircleHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CircleHomeViewModel vm);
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
    @LazyClassKey(CircleHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
