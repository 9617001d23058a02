package org.valnoria.gliv.ux.circle.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CirclesViewModel_HiltModules {
  private CirclesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class name as a string and must equal the string the KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.home.CirclesViewModel")
    public abstract ViewModel binds(CirclesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set; a mismatch with the map key leaves the view model
     * unresolvable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.circle.home.CirclesViewModel";
    }
  }
}
