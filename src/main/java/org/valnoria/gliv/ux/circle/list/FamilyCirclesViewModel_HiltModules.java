package org.valnoria.gliv.ux.circle.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the FamilyCirclesViewModel class.
 */
public final class FamilyCirclesViewModel_HiltModules {
  private FamilyCirclesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers FamilyCirclesViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FamilyCirclesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FamilyCirclesViewModel vm);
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
    @LazyClassKey(FamilyCirclesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
