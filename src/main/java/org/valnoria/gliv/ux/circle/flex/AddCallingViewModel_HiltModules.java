package org.valnoria.gliv.ux.circle.flex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register AddCallingViewModel by its class name; the private
 * constructor keeps the holder from being created.
 */
public final class AddCallingViewModel_HiltModules {
  private AddCallingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its fully qualified name; this key must
     * equal the string in KeyModule or lookups miss.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.flex.AddCallingViewModel")
    public abstract ViewModel binds(AddCallingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to the key set, marking this view model as one that may be
     * injected.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.circle.flex.AddCallingViewModel";
    }
  }
}
