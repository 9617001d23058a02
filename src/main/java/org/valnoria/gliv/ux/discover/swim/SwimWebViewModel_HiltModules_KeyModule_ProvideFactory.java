/*
 * Hands out the Boolean marker from KeyModule.provide(), which returns true, through one shared
 * factory. The holder class lets the JVM build that instance once, lazily on the first create()
 * call, with no explicit locking.
 */
package org.valnoria.gliv.ux.discover.swim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SwimWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwimWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(SwimWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SwimWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwimWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
