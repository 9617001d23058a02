package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the CircleFeedViewModel class.
 */
public final class CircleFeedViewModel_HiltModules {
  private CircleFeedViewModel_HiltModules() {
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
    @LazyClassKey(CircleFeedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers CircleFeedViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CircleFeedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CircleFeedViewModel viewModel);
  }
}
