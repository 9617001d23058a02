package org.valnoria.gliv.ux.goal.step.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Pairs the view model binding with its key; the two strings must stay identical or the lookup by
 * class name fails.
 */
public final class StepDetailViewModel_HiltModules {
  private StepDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map of view models keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel")
    public abstract ViewModel binds(StepDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set, marking this view model as injectable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel";
    }
  }
}
