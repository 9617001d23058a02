package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module which supports {@link PostDetailsViewModel} Hilt integration.
 */
public final class PostDetailsViewModel_HiltModules {
  private PostDetailsViewModel_HiltModules() {
  }

  /**
   * A generated binding module for binding {@link PostDetailsViewModel} into the map of
   * {@link ViewModel}
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers PostDetailsViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PostDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostDetailsViewModel viewModel);
  }

  /**
   * Supplies the key entry that marks PostDetailsViewModel as injectable.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link PostDetailsViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PostDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
