package org.valnoria.gliv.ux.media.image.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the MediaImageViewModel class.
 */
public final class MediaImageViewModel_HiltModules {
  private MediaImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers MediaImageViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MediaImageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MediaImageViewModel vm);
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
    @LazyClassKey(MediaImageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
