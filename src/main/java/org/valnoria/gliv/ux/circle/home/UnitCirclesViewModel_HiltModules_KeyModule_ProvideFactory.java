package org.valnoria.gliv.ux.circle.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the lazily created single instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(UnitCirclesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
