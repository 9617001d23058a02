/*
 * Supplies the boolean registered for AddPersonViewModel's key; get boxes the value that static
 * provide returns.
 */
package org.valnoria.gliv.ux.circle.flex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model key flag; stateless, so one shared instance serves every caller.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class AddPersonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPersonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule.provide returns true, which is boxed for the null check and unboxed on return.
    return Preconditions.checkNotNullFromProvides(AddPersonViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built on the first create call, and class initialization makes that happen once.
  private static final class InstanceHolder {
    private static final AddPersonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPersonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
