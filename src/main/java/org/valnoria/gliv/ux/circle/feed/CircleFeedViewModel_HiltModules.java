package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the modules that register CircleFeedViewModel by its class-name key; never
 * instantiated.
 */
public final class CircleFeedViewModel_HiltModules {
  private CircleFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The set entry must equal the map key string below for the lookup to succeed.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key is the fully qualified class name of the view model.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel")
    public abstract ViewModel binds(CircleFeedViewModel viewModel);
  }
}
