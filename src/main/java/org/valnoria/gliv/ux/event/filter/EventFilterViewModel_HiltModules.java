package org.valnoria.gliv.ux.event.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two Hilt modules that register EventFilterViewModel; the class is never instantiated.
 */
public final class EventFilterViewModel_HiltModules {
  private EventFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on the binds method below, or the view model will not
      // be found.
      return "org.valnoria.gliv.ux.event.filter.EventFilterViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its full class name, the same key the
     * KeyModule adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.event.filter.EventFilterViewModel")
    public abstract ViewModel binds(EventFilterViewModel vm);
  }
}
