/*
 * Builds GoalDetailViewModel objects for Dagger. The component passes three providers to create()
 * or the constructor, and each get() pulls an Analytics, a ContextHolderImpl and a
 * GoalDetailUseCase from them and passes them to newInstance(). The factory stores only the
 * providers, so their bindings decide whether dependencies are shared, but each get() returns a
 * new view model.
 */
package org.valnoria.gliv.ux.goal.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.domain.GoalDetailUseCase;
import org.valnoria.gliv.ui.util.ContextHolderImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalDetailViewModel_Factory implements Factory<GoalDetailViewModel> {
  // Set once in the constructor and only read afterwards, by get().
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ContextHolderImpl> contextHolderProvider;

  private final Provider<GoalDetailUseCase> goalDetailUseCaseProvider;

  public GoalDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ContextHolderImpl> contextHolderProvider,
      Provider<GoalDetailUseCase> goalDetailUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.goalDetailUseCaseProvider = goalDetailUseCaseProvider;
  }

  @Override
  public GoalDetailViewModel get() {
    return newInstance(analyticsProvider.get(), contextHolderProvider.get(), goalDetailUseCaseProvider.get());
  }

  public static GoalDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ContextHolderImpl> contextHolderProvider,
      Provider<GoalDetailUseCase> goalDetailUseCaseProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new GoalDetailViewModel_Factory(analyticsProvider, contextHolderProvider, goalDetailUseCaseProvider);
  }

  // Argument order must match the GoalDetailViewModel constructor, and the analytics,
  // context-holder, use-case order must match get().
  public static GoalDetailViewModel newInstance(Analytics analytics,
      ContextHolderImpl contextHolder, GoalDetailUseCase goalDetailUseCase) {
    // The three parameter types all differ, so a misordered call fails to compile instead of
    // mixing up values.
    return new GoalDetailViewModel(analytics, contextHolder, goalDetailUseCase);
  }
}
