package org.valnoria.gliv.ux.goal.list.common;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import org.valnoria.gliv.ux.goal.list.GoalListViewModel;
import org.valnoria.gliv.ux.goal.list.GoalListViewModel_Factory;

/**
 * BaseGoalListViewModel.Factory (an @AssistedFactory in Kotlin, so Dagger's processor does not write this
 * itself): hands the goal id to GoalListViewModel_Factory, which Dagger makes from GoalListViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseGoalListViewModel_Factory_Impl implements BaseGoalListViewModel.Factory {
  private final GoalListViewModel_Factory delegateFactory;

  BaseGoalListViewModel_Factory_Impl(GoalListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoalListViewModel create(String goalId) {
    return delegateFactory.get(goalId);
  }

  public static Provider<BaseGoalListViewModel.Factory> createFactoryProvider(
      GoalListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BaseGoalListViewModel_Factory_Impl(delegateFactory));
  }
}
