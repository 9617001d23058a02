package org.valnoria.gliv.ux.goal.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.repository.NoteRepo;

/**
 * Factory for GoalHomeViewModel. It needs no Context or SavedStateHandle, only Analytics, the app
 * scope and NoteRepo.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalHomeViewModel_Factory implements Factory<GoalHomeViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<NoteRepo> noteApiProvider;

  public GoalHomeViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NoteRepo> noteApiProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appScopeProvider = appScopeProvider;
    this.noteApiProvider = noteApiProvider;
  }

  @Override
  public GoalHomeViewModel get() {
    // Resolves the analytics, app-scope and note providers on every call, so each call builds a
    // new view model.
    return newInstance(analyticsProvider.get(), appScopeProvider.get(), noteApiProvider.get());
  }

  public static GoalHomeViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NoteRepo> noteApiProvider) {
    return new GoalHomeViewModel_Factory(analyticsProvider, appScopeProvider, noteApiProvider);
  }

  // Argument order must match the GoalHomeViewModel constructor.
  public static GoalHomeViewModel newInstance(Analytics analytics, CoroutineScope appScope,
      NoteRepo noteApi) {
    return new GoalHomeViewModel(analytics, appScope, noteApi);
  }
}
