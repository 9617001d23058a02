/*
 * Supplies the Boolean that FamilyCirclesViewModel_HiltModules.KeyModule adds to the view model
 * key set, through one shared factory instance. create returns the instance from InstanceHolder,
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
public final class FamilyCirclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FamilyCirclesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(FamilyCirclesViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created when this holder class is first initialized, which happens on the first
  // create call, so it is built lazily and only once.
  private static final class InstanceHolder {
    private static final FamilyCirclesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilyCirclesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
