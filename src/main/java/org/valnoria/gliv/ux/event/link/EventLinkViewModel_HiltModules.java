package org.valnoria.gliv.ux.event.link;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the EventLinkViewModel class.
 */
public final class EventLinkViewModel_HiltModules {
  private EventLinkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers EventLinkViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventLinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventLinkViewModel vm);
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
    @LazyClassKey(EventLinkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
