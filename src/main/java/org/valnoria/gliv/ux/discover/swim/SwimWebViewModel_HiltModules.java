package org.valnoria.gliv.ux.discover.swim;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers SwimWebViewModel with Hilt's view model lookup.
 */
public final class SwimWebViewModel_HiltModules {
  private SwimWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.discover.swim.SwimWebViewModel")
    public abstract ViewModel binds(SwimWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to Hilt's set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.discover.swim.SwimWebViewModel";
    }
  }
}
