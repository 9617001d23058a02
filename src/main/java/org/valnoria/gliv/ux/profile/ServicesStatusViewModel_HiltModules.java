package org.valnoria.gliv.ux.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers ServicesStatusViewModel with Hilt; the class only groups its modules.
 */
public final class ServicesStatusViewModel_HiltModules {
  private ServicesStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ServicesStatusViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ServicesStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServicesStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the map of injectable view model classes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ServicesStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
