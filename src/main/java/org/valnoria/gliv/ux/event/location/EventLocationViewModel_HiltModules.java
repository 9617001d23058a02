/*
 * Registers EventLocationViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds a true flag under the class key to the key set, which marks the class as
 * creatable. BindsModule puts the view model itself under the same key.
 */
package org.valnoria.gliv.ux.event.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventLocationViewModel_HiltModules {
  private EventLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers EventLocationViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventLocationViewModel vm);
  }
}
