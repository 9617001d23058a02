package org.valnoria.gliv.ux.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two modules that register ProfileViewModel with Hilt; never instantiated.
 */
public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ProfileViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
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
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
