package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module which supports {@link ReportedContentViewModel} Hilt integration.
 */
public final class ReportedContentViewModel_HiltModules {
  private ReportedContentViewModel_HiltModules() {
  }

  /**
   * A generated binding module for binding {@link ReportedContentViewModel} into the map of
   * {@link ViewModel}
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the full class name and must match KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel")
    public abstract ViewModel binds(ReportedContentViewModel viewModel);
  }

  /**
   * A generated module that provides the {@link ReportedContentViewModel} key into a set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link ReportedContentViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoSet
    public static String provide() {
      // Must be identical to the @StringKey on BindsModule.binds.
      return "org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel";
    }
  }
}
