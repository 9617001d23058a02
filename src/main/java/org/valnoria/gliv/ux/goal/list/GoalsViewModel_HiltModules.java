package org.valnoria.gliv.ux.goal.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules that register GoalsViewModel with Hilt; it is never instantiated.
 */
public final class GoalsViewModel_HiltModules {
  private GoalsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts GoalsViewModel into the ViewModel map under its class name, which must match the string
     * in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.goal.list.GoalsViewModel")
    public abstract ViewModel binds(GoalsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set so the ViewModel factory knows this key is present.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.goal.list.GoalsViewModel";
    }
  }
}
