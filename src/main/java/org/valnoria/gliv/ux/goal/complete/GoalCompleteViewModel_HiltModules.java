package org.valnoria.gliv.ux.goal.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the GoalCompleteViewModel class.
 */
public final class GoalCompleteViewModel_HiltModules {
  private GoalCompleteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers GoalCompleteViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GoalCompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoalCompleteViewModel vm);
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
    @LazyClassKey(GoalCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
