package org.valnoria.gliv.ux.goal.ideas;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the GoalIdeasViewModel class.
 */
public final class GoalIdeasViewModel_HiltModules {
  private GoalIdeasViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers GoalIdeasViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GoalIdeasViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoalIdeasViewModel vm);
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
    @LazyClassKey(GoalIdeasViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
