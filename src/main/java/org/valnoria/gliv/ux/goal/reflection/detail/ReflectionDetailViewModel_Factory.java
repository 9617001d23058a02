/*
 * Creates ReflectionDetailViewModel instances for injection. create wraps the Analytics,
 * ContextHolderImpl and ReflectionDetailUseCase providers without calling them. Later, get
 * resolves all three and passes them to newInstance, which calls the constructor directly. Each
 * get returns a new view model. Whether the three dependencies are shared across view models
 * depends only on what their providers return.
 */
package org.valnoria.gliv.ux.goal.reflection.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.domain.ReflectionDetailUseCase;
import org.valnoria.gliv.ui.util.ContextHolderImpl;

/**
 * Builds a ReflectionDetailViewModel from three providers, pulling a value from each on every get
 * call.
 */
public final class ReflectionDetailViewModel_Factory implements Factory<ReflectionDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ContextHolderImpl> contextHolderProvider;

  private final Provider<ReflectionDetailUseCase> reflectionDetailUseCaseProvider;

  /**
   * Stores the providers only; none of them is called until get runs.
   */
  public ReflectionDetailViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ContextHolderImpl> contextHolderProvider,
      Provider<ReflectionDetailUseCase> reflectionDetailUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.reflectionDetailUseCaseProvider = reflectionDetailUseCaseProvider;
  }

  /**
   * All three provider calls finish before the constructor runs, so if any provider throws, no
   * view model is built.
   */
  @Override
  public ReflectionDetailViewModel get() {
    // Argument order must follow the ViewModel constructor: analytics, contextHolder,
    // reflectionDetailUseCase.
    return newInstance(analyticsProvider.get(), contextHolderProvider.get(), reflectionDetailUseCaseProvider.get());
  }

  public static ReflectionDetailViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ContextHolderImpl> contextHolderProvider,
      Provider<ReflectionDetailUseCase> reflectionDetailUseCaseProvider) {
    // Returns a new factory on every call, unlike the key-flag factories, which share one
    // instance.
    return new ReflectionDetailViewModel_Factory(analyticsProvider, contextHolderProvider, reflectionDetailUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies.
   */
  public static ReflectionDetailViewModel newInstance(Analytics analytics,
      ContextHolderImpl contextHolder, ReflectionDetailUseCase reflectionDetailUseCase) {
    return new ReflectionDetailViewModel(analytics, contextHolder, reflectionDetailUseCase);
  }
}
