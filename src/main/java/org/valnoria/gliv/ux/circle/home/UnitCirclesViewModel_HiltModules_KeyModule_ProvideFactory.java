/*
 * Supplies the Boolean that UnitCirclesViewModel_HiltModules.KeyModule adds to the view model key
 * set, through one shared factory instance. create returns the instance held in InstanceHolder,
 * and both get and provide delegate to KeyModule.provide, passing the value through a non-null
 * check.
 */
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
public final class UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(UnitCirclesViewModel_HiltModules.KeyModule.provide());
  }

  // JVM class-initialization rules build INSTANCE lazily on first access and only once, even when
  // several threads call create at the same time.
  private static final class InstanceHolder {
    private static final UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitCirclesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
