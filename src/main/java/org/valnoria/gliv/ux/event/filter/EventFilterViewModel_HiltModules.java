/*
 * Registers EventFilterViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule puts a true flag into the key set map, which marks the class as one Hilt may create.
 * BindsModule maps the same class key to the view model itself.
 */
package org.valnoria.gliv.ux.event.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventFilterViewModel_HiltModules {
  private EventFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventFilterViewModel.class)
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
     * Registers EventFilterViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventFilterViewModel vm);
  }
}
