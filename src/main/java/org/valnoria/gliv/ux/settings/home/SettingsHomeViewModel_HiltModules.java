package org.valnoria.gliv.ux.settings.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the SettingsHomeViewModel class.
 */
public final class SettingsHomeViewModel_HiltModules {
  private SettingsHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers SettingsHomeViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingsHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsHomeViewModel vm);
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
    @LazyClassKey(SettingsHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
