/*
 * Supplies the Boolean marker from KeyModule.provide(), which returns true, through one shared
 * factory. The instance lives in a holder class, so the JVM creates it once, on the first create()
 * call, without explicit locking.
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
public final class SwimNativeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwimNativeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(SwimNativeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SwimNativeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwimNativeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
