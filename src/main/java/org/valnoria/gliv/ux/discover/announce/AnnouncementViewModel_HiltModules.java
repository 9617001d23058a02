package org.valnoria.gliv.ux.discover.announce;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the AnnouncementViewModel class.
 */
public final class AnnouncementViewModel_HiltModules {
  private AnnouncementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers AnnouncementViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AnnouncementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnnouncementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the set of injectable view model classes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AnnouncementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
