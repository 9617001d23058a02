package org.valnoria.gliv.ux.goal.edit;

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
public final class GoalEditViewModel_HiltModules {
  private GoalEditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model under its class name. This key must match the string that KeyModule
     * provides.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.edit.GoalEditViewModel")
    public abstract ViewModel binds(GoalEditViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the key set. It must stay identical to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.edit.GoalEditViewModel";
    }
  }
}
