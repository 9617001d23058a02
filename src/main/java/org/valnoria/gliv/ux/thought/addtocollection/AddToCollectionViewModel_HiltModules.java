package org.valnoria.gliv.ux.thought.addtocollection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the AddToCollectionViewModel class.
 */
public final class AddToCollectionViewModel_HiltModules {
  private AddToCollectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers AddToCollectionViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddToCollectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddToCollectionViewModel vm);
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
    @LazyClassKey(AddToCollectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
