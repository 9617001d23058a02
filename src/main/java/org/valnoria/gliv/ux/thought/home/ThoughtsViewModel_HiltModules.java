package org.valnoria.gliv.ux.thought.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThoughtsViewModel_HiltModules {
  private ThoughtsViewModel_HiltModules() {
  }

  /**
   * Binds ThoughtsViewModel into the ViewModel map by class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.thought.home.ThoughtsViewModel")
    public abstract ViewModel binds(ThoughtsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the Hilt view model key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.thought.home.ThoughtsViewModel";
    }
  }
}
