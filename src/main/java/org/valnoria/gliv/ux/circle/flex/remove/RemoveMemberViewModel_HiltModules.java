package org.valnoria.gliv.ux.circle.flex.remove;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the RemoveMemberViewModel class.
 */
public final class RemoveMemberViewModel_HiltModules {
  private RemoveMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers RemoveMemberViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RemoveMemberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RemoveMemberViewModel vm);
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
    @LazyClassKey(RemoveMemberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
