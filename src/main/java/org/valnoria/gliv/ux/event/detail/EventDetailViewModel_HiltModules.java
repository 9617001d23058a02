package org.valnoria.gliv.ux.event.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the EventDetailViewModel class.
 */
public final class EventDetailViewModel_HiltModules {
  private EventDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers EventDetailViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventDetailViewModel vm);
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
    @LazyClassKey(EventDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
