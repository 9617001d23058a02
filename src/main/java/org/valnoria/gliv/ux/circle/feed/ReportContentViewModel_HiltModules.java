package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module which supports {@link ReportContentViewModel} Hilt integration.
 */
public final class ReportContentViewModel_HiltModules {
  private ReportContentViewModel_HiltModules() {
  }

  /**
   * A generated binding module for binding {@link ReportContentViewModel} into the map of
   * {@link ViewModel}
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the full class name and must be identical to the one in KeyModule.provide below.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.feed.ReportContentViewModel")
    public abstract ViewModel binds(ReportContentViewModel viewModel);
  }

  /**
   * A generated module that provides the {@link ReportContentViewModel} key into a set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link ReportContentViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoSet
    public static String provide() {
      // This must stay in step with the @StringKey above. If the two differ, the view model cannot
      // be found by its key.
      return "org.valnoria.gliv.ux.circle.feed.ReportContentViewModel";
    }
  }
}
