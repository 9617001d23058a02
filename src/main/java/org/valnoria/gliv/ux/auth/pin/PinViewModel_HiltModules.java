package org.valnoria.gliv.ux.auth.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the PinViewModel class.
 */
public final class PinViewModel_HiltModules {
  private PinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers PinViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PinViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PinViewModel vm);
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
    @LazyClassKey(PinViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
