/*
 * Supplies the Boolean entry that marks GoalEditViewModel in Hilt's key set of injectable view
 * models. Both get() and the static provide() delegate to KeyModule.provide(), which always
 * returns true.
 */
package org.valnoria.gliv.ux.goal.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoalEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same stateless instance, so repeated create() calls allocate nothing.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GoalEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily by JVM class initialization on the first call to create(), and only once.
     */
    private static final GoalEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
