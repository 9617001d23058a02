package org.valnoria.gliv.ux.circle.flex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the AddPersonViewModel class.
 */
public final class AddPersonViewModel_HiltModules {
  private AddPersonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers AddPersonViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddPersonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddPersonViewModel vm);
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
    @LazyClassKey(AddPersonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
