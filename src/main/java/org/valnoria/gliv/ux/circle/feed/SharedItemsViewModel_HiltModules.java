package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module which supports {@link SharedItemsViewModel} Hilt integration.
 */
public final class SharedItemsViewModel_HiltModules {
  private SharedItemsViewModel_HiltModules() {
  }

  /**
   * A generated binding module for binding {@link SharedItemsViewModel} into the map of
   * {@link ViewModel}
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers SharedItemsViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SharedItemsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SharedItemsViewModel viewModel);
  }

  /**
   * Supplies the key entry that marks SharedItemsViewModel as injectable.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link SharedItemsViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SharedItemsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
