package org.valnoria.gliv.ux.profile.feedprefs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the Hilt modules that register FeedPreferenceViewModel.
 */
public final class FeedPreferenceViewModel_HiltModules {
  private FeedPreferenceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers FeedPreferenceViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FeedPreferenceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedPreferenceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the map of injectable view model classes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FeedPreferenceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
