package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the MultiImageViewViewModel class.
 */
public final class MultiImageViewViewModel_HiltModules {
  private MultiImageViewViewModel_HiltModules() {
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
    @LazyClassKey(MultiImageViewViewModel.class)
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
     * Registers MultiImageViewViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MultiImageViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiImageViewViewModel viewModel);
  }
}
