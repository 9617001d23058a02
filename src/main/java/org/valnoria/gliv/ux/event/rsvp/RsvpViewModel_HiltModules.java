package org.valnoria.gliv.ux.event.rsvp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two Hilt modules that register RsvpViewModel; the class is never instantiated.
 */
public final class RsvpViewModel_HiltModules {
  private RsvpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on the binds method below, or the view model lookup will fail.
      return "org.valnoria.gliv.ux.event.rsvp.RsvpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds RsvpViewModel into the ViewModel map under its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.event.rsvp.RsvpViewModel")
    public abstract ViewModel binds(RsvpViewModel vm);
  }
}
