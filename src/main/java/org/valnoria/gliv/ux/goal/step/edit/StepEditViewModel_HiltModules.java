package org.valnoria.gliv.ux.goal.step.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Pairs the map binding with its key; both strings must match the class's fully qualified name.
 */
public final class StepEditViewModel_HiltModules {
  private StepEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the string-keyed map of view models.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.step.edit.StepEditViewModel")
    public abstract ViewModel binds(StepEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the set of injectable view model names.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.step.edit.StepEditViewModel";
    }
  }
}
