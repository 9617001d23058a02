package org.valnoria.gliv.ux.media.image.grid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the MediaImageGridViewModel class.
 */
public final class MediaImageGridViewModel_HiltModules {
  private MediaImageGridViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers MediaImageGridViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MediaImageGridViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MediaImageGridViewModel vm);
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
    @LazyClassKey(MediaImageGridViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
