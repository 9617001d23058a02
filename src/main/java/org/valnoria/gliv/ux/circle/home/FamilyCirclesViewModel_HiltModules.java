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
public final class FamilyCirclesViewModel_HiltModules {
  private FamilyCirclesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the one returned by KeyModule.provide below.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.home.FamilyCirclesViewModel")
    public abstract ViewModel binds(FamilyCirclesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the key set; a rename must update both strings together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.circle.home.FamilyCirclesViewModel";
    }
  }
}
