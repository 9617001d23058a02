package org.valnoria.gliv.ux.goal.list;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import org.valnoria.gliv.ux.goal.list.common.BaseGoalListViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalListViewModel_HiltModules {
  private GoalListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers GoalListViewModel's assisted factory in the class-keyed map of assisted view model factories.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GoalListViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(BaseGoalListViewModel.Factory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the map of injectable view model classes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoalListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
