package org.valnoria.gliv.ux.circle.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules that register CircleViewModel by its class-name key; never
 * instantiated.
 */
public final class CircleViewModel_HiltModules {
  private CircleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key to a string set; it must equal the map key below or the view model cannot be
     * looked up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.circle.detail.CircleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.detail.CircleViewModel")
    public abstract ViewModel binds(CircleViewModel viewModel);
  }
}
