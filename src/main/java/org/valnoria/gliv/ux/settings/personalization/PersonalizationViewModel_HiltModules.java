package org.valnoria.gliv.ux.settings.personalization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the PersonalizationViewModel class.
 */
public final class PersonalizationViewModel_HiltModules {
  private PersonalizationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers PersonalizationViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PersonalizationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalizationViewModel vm);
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
    @LazyClassKey(PersonalizationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
