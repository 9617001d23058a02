/*
 * Supplies the Boolean that CirclesViewModel_HiltModules.KeyModule adds to the view model key set,
 * through one shared factory instance. create returns the instance held by InstanceHolder, and
 * both get and provide delegate to KeyModule.provide, passing the result through a non-null check.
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
public final class CirclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CirclesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(CirclesViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on first access to INSTANCE, so the factory is built lazily
  // and only once, under JVM class-initialization rules.
  private static final class InstanceHolder {
    private static final CirclesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CirclesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
