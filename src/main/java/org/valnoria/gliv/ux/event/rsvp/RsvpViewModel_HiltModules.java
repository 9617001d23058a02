/*
 * Makes RsvpViewModel available to Hilt's view model lookup. KeyModule contributes true under the
 * class key to the key set that lists creatable view models. BindsModule binds the same key to the
 * RsvpViewModel instance as a ViewModel.
 */
package org.valnoria.gliv.ux.event.rsvp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RsvpViewModel_HiltModules {
  private RsvpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RsvpViewModel.class)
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
     * Registers RsvpViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RsvpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RsvpViewModel vm);
  }
}
