package org.valnoria.gliv.ux.goal.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Shares one stateless instance across all callers.
  public static GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key with an exception at the point of provision.
    return Preconditions.checkNotNullFromProvides(GoalHomeViewModel_HiltModules.KeyModule.provide());
  }

  // The singleton is built lazily when create() first runs.
  private static final class InstanceHolder {
    private static final GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
