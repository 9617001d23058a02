package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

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
     * Registers ReportedContentViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportedContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportedContentViewModel viewModel);
  }

  /**
   * Supplies the key entry that marks ReportedContentViewModel as injectable.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link ReportedContentViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReportedContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
