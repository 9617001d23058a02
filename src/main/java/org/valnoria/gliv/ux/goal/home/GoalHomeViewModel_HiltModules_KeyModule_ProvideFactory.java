/*
 * Supplies the Boolean entry that marks GoalHomeViewModel in Hilt's key set of injectable view
 * models. Both get() and the static provide() delegate to KeyModule.provide(), which always
 * returns true.
 */
package org.valnoria.gliv.ux.goal.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same stateless instance, so repeated create() calls allocate nothing.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GoalHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily by JVM class initialization on the first call to create(), and only once.
     */
    private static final GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
