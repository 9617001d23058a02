package org.valnoria.gliv.ux.goal.detail;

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
public final class GoalDetailViewModel_HiltModules {
  private GoalDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class name, so this key must equal the
     * string in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel")
    public abstract ViewModel binds(GoalDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a set of keys. A mismatch with the map key would leave the view
     * model unresolvable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel";
    }
  }
}
