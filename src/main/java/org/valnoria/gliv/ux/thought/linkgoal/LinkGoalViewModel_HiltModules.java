package org.valnoria.gliv.ux.thought.linkgoal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the LinkGoalViewModel class.
 */
public final class LinkGoalViewModel_HiltModules {
  private LinkGoalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers LinkGoalViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LinkGoalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LinkGoalViewModel vm);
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
    @LazyClassKey(LinkGoalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
