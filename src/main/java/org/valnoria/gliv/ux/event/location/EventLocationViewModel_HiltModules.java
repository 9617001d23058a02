package org.valnoria.gliv.ux.event.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two Hilt modules that register EventLocationViewModel; the class is never
 * instantiated.
 */
public final class EventLocationViewModel_HiltModules {
  private EventLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on the binds method below, or the view model lookup will fail.
      return "org.valnoria.gliv.ux.event.location.EventLocationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the full class name to this view model in the ViewModel multibinding map.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.event.location.EventLocationViewModel")
    public abstract ViewModel binds(EventLocationViewModel vm);
  }
}
