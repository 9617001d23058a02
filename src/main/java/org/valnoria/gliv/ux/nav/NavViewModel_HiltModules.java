package org.valnoria.gliv.ux.nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Pairs the map binding with its key string; both must equal the class's fully qualified name.
 */
public final class NavViewModel_HiltModules {
  private NavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers NavViewModel in the string-keyed map of view models.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.nav.NavViewModel")
    public abstract ViewModel binds(NavViewModel vm);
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
      return "org.valnoria.gliv.ux.nav.NavViewModel";
    }
  }
}
