package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.CircleRepo;

/**
 * Dagger factory that exposes CircleRepo as CircleApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideCircleApiFactory implements Factory<CircleApi> {
  private final Provider<CircleRepo> circleRepoProvider;

  public ApiModule_ProvideCircleApiFactory(Provider<CircleRepo> circleRepoProvider) {
    this.circleRepoProvider = circleRepoProvider;
  }

  @Override
  public CircleApi get() {
    return provideCircleApi(circleRepoProvider.get());
  }

  public static ApiModule_ProvideCircleApiFactory create(Provider<CircleRepo> circleRepoProvider) {
    return new ApiModule_ProvideCircleApiFactory(circleRepoProvider);
  }

  public static CircleApi provideCircleApi(CircleRepo circleRepo) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCircleApi(circleRepo));
  }
}
