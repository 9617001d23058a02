package org.valnoria.gliv.ux.goal.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalHomeViewModel_HiltModules {
  private GoalHomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class-name key to this view model. It must equal the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.home.GoalHomeViewModel")
    public abstract ViewModel binds(GoalHomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set. Both strings must change together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.home.GoalHomeViewModel";
    }
  }
}
