package org.valnoria.gliv.ux.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers EventLinkViewModel with Hilt's ViewModel factory under its class-name key.
 */
public final class EventLinkViewModel_HiltModules {
  private EventLinkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to the KeyModule string, or the view model will not be found.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.event.EventLinkViewModel")
    public abstract ViewModel binds(EventLinkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.event.EventLinkViewModel";
    }
  }
}
