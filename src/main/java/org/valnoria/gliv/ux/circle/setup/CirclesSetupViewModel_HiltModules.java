package org.valnoria.gliv.ux.circle.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Key and map pairing that registers CirclesSetupViewModel under its class name.
 */
public final class CirclesSetupViewModel_HiltModules {
  private CirclesSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly.
      return "org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.setup.CirclesSetupViewModel")
    public abstract ViewModel binds(CirclesSetupViewModel vm);
  }
}
