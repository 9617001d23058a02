package org.valnoria.gliv.ux.event.upcoming;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two Hilt modules that register EventsViewModel; the class is never instantiated.
 */
public final class EventsViewModel_HiltModules {
  private EventsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on the binds method below, or the view model lookup will fail.
      return "org.valnoria.gliv.ux.event.upcoming.EventsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds EventsViewModel into the ViewModel map under its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.event.upcoming.EventsViewModel")
    public abstract ViewModel binds(EventsViewModel vm);
  }
}
