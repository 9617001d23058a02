package org.valnoria.gliv.ux.circle.flex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register RemoveMemberViewModel by class name; the private constructor
 * keeps the holder from being created.
 */
public final class RemoveMemberViewModel_HiltModules {
  private RemoveMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the same string that KeyModule returns, or the view model cannot be
     * found.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.flex.RemoveMemberViewModel")
    public abstract ViewModel binds(RemoveMemberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class-name string to the key set, marking this view model as one that may be
     * injected.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.circle.flex.RemoveMemberViewModel";
    }
  }
}
