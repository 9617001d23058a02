package org.valnoria.gliv.ux.goal.reflection.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the modules that register ReflectionEditViewModel with Hilt; it is never
 * instantiated.
 */
public final class ReflectionEditViewModel_HiltModules {
  private ReflectionEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key is the class name and has to match the string in KeyModule, or the lookup fails.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditViewModel")
    public abstract ViewModel binds(ReflectionEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the set that marks this ViewModel as available to Hilt.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditViewModel";
    }
  }
}
