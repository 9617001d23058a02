package org.valnoria.gliv.ux.event.rsvp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the EventRsvpsViewModel class.
 */
public final class EventRsvpsViewModel_HiltModules {
  private EventRsvpsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers EventRsvpsViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventRsvpsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventRsvpsViewModel vm);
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
    @LazyClassKey(EventRsvpsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
