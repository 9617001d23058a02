package org.valnoria.gliv.ux.goal.reflection.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the modules that register ReflectionDetailViewModel with Hilt; it is never
 * instantiated.
 */
public final class ReflectionDetailViewModel_HiltModules {
  private ReflectionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the ViewModel into the map under its fully qualified name, which must equal the
     * KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailViewModel")
    public abstract ViewModel binds(ReflectionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the set so Hilt can tell this ViewModel is injectable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailViewModel";
    }
  }
}
