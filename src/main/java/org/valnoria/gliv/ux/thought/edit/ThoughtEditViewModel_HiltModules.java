package org.valnoria.gliv.ux.thought.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThoughtEditViewModel_HiltModules {
  private ThoughtEditViewModel_HiltModules() {
  }

  /**
   * Binds ThoughtEditViewModel into the ViewModel map under its class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel")
    public abstract ViewModel binds(ThoughtEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class name in the Hilt view model key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.thought.edit.ThoughtEditViewModel";
    }
  }
}
