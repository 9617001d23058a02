package org.valnoria.gliv.ux.thought.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThoughtDetailViewModel_HiltModules {
  private ThoughtDetailViewModel_HiltModules() {
  }

  /**
   * Puts ThoughtDetailViewModel into the ViewModel map keyed by its fully qualified class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.thought.detail.ThoughtDetailViewModel")
    public abstract ViewModel binds(ThoughtDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the set of keys that mark it as a Hilt view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.thought.detail.ThoughtDetailViewModel";
    }
  }
}
