package org.valnoria.gliv.ux.goal.step.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.domain.StepDetailUseCase;
import org.valnoria.gliv.ui.util.ContextHolderImpl;

/**
 * Builds a StepDetailViewModel from three providers; each get() call resolves every provider again,
 * so scoping is decided by each binding, not here.
 */
public final class StepDetailViewModel_Factory implements Factory<StepDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ContextHolderImpl> contextHolderProvider;

  private final Provider<StepDetailUseCase> stepDetailUseCaseProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until get() runs.
   */
  public StepDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ContextHolderImpl> contextHolderProvider,
      Provider<StepDetailUseCase> stepDetailUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.stepDetailUseCaseProvider = stepDetailUseCaseProvider;
  }

  @Override
  public StepDetailViewModel get() {
    // Argument order must match the StepDetailViewModel constructor exactly; the context holder and
    // the use case come in as the second and third arguments.
    return newInstance(analyticsProvider.get(), contextHolderProvider.get(), stepDetailUseCaseProvider.get());
  }

  /**
   * Static creation entry used by the Dagger component; returns a new factory each call.
   */
  public static StepDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ContextHolderImpl> contextHolderProvider,
      Provider<StepDetailUseCase> stepDetailUseCaseProvider) {
    return new StepDetailViewModel_Factory(analyticsProvider, contextHolderProvider, stepDetailUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values, bypassing the providers; useful where the
   * values are already at hand.
   */
  public static StepDetailViewModel newInstance(Analytics analytics,
      ContextHolderImpl contextHolder, StepDetailUseCase stepDetailUseCase) {
    return new StepDetailViewModel(analytics, contextHolder, stepDetailUseCase);
  }
}
