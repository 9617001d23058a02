package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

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
     * Registers ReportContentViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReportContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportContentViewModel viewModel);
  }

  /**
   * Supplies the key entry that marks ReportContentViewModel as injectable.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link ReportContentViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReportContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
