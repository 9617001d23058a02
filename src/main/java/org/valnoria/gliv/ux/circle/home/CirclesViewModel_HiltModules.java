/*
 * Holds two Dagger modules that enter CirclesViewModel into Hilt's view model maps under the same
 * lazy class key. BindsModule maps that key to the CirclesViewModel binding typed as ViewModel,
 * and KeyModule adds the key with the value true to the key set. Both LazyClassKey annotations
 * name the same class, and they must keep doing so.
 */
package org.valnoria.gliv.ux.circle.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CirclesViewModel_HiltModules {
  // The private constructor means this outer class is never instantiated and only groups the two
  // modules.
  private CirclesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers CirclesViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CirclesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CirclesViewModel vm);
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
    @LazyClassKey(CirclesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
