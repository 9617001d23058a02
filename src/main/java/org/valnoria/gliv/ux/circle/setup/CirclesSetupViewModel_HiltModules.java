/*
 * Adds CirclesSetupViewModel to Hilt's view model key set and map. Every wrapper has a private
 * constructor, since KeyModule offers only a static method and BindsModule only an abstract one.
 */
package org.valnoria.gliv.ux.circle.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the CirclesSetupViewModel class.
 */
public final class CirclesSetupViewModel_HiltModules {
  private CirclesSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CirclesSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This is a placeholder value; the set entry's class key is what registers the view model.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CirclesSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CirclesSetupViewModel vm);
  }
}
