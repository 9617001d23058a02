package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module which supports {@link SharedItemsViewModel} Hilt integration.
 */
public final class SharedItemsViewModel_HiltModules {
  private SharedItemsViewModel_HiltModules() {
  }

  /**
   * A generated binding module for binding {@link SharedItemsViewModel} into the map of
   * {@link ViewModel}
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the full class name and must match the string in KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.feed.SharedItemsViewModel")
    public abstract ViewModel binds(SharedItemsViewModel viewModel);
  }

  /**
   * A generated module that provides the {@link SharedItemsViewModel} key into a set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link SharedItemsViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoSet
    public static String provide() {
      // Must be identical to the @StringKey above, or the map lookup for this view model fails.
      return "org.valnoria.gliv.ux.circle.feed.SharedItemsViewModel";
    }
  }
}
