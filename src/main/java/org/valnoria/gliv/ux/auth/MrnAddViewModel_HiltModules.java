package org.valnoria.gliv.ux.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers MrnAddViewModel in the string-keyed ViewModel map and its key in the set of keys.
 */
public final class MrnAddViewModel_HiltModules {
  private MrnAddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must be the same string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.auth.MrnAddViewModel")
    public abstract ViewModel binds(MrnAddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds above.
      return "org.valnoria.gliv.ux.auth.MrnAddViewModel";
    }
  }
}
