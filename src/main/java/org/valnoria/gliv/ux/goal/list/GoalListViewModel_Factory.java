/*
 * Builds GoalListViewModel instances for a given goal id. create() stores the Analytics and
 * NoteRepo providers, and each get(goalId) asks both providers for a value and passes them, with
 * the id, to newInstance().
 */
package org.valnoria.gliv.ux.goal.list;

import dagger.internal.Provider;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.repository.NoteRepo;

/**
 * Builds GoalListViewModel from the goal id given at creation and the injected dependencies
 * (used by BaseGoalListViewModel_Factory_Impl).
 */
public final class GoalListViewModel_Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NoteRepo> repoProvider;

  private GoalListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<NoteRepo> repoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.repoProvider = repoProvider;
  }

  public GoalListViewModel get(String goalId) {
    // Both providers are queried on every call, so each view model gets whatever they return at
    // that moment. The goal id passes through unchecked.
    return newInstance(analyticsProvider.get(), repoProvider.get(), goalId);
  }

  public static GoalListViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<NoteRepo> repoProvider) {
    return new GoalListViewModel_Factory(analyticsProvider, repoProvider);
  }

  public static GoalListViewModel newInstance(Analytics analytics, NoteRepo repo, String goalId) {
    return new GoalListViewModel(analytics, repo, goalId);
  }
}
