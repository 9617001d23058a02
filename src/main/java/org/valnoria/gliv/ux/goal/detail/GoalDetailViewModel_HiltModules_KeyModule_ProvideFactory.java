/*
 * Supplies the Boolean entry that marks GoalDetailViewModel in Hilt's key set of injectable view
 * models. Both get() and the static provide() delegate to KeyModule.provide(), which always
 * returns true.
 */
package org.valnoria.gliv.ux.goal.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoalDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(GoalDetailViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder class on the first call to create(), so the one instance is
  // built lazily and only once.
  private static final class InstanceHolder {
    private static final GoalDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
