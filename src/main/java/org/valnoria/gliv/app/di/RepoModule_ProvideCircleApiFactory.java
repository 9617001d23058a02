/*
 * Maps a CircleRepo to the CircleApi binding: each get() takes a CircleRepo from its provider and
 * returns what RepoModule.provideCircleApi makes of it. The other RepoModule factories here follow
 * the same repo-to-api pattern.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repo.CircleRepo;

public final class RepoModule_ProvideCircleApiFactory implements Factory<CircleApi> {
  private final RepoModule module;

  private final Provider<CircleRepo> circleRepoProvider;

  public RepoModule_ProvideCircleApiFactory(RepoModule module,
      Provider<CircleRepo> circleRepoProvider) {
    this.module = module;
    this.circleRepoProvider = circleRepoProvider;
  }

  @Override
  public CircleApi get() {
    return provideCircleApi(module, circleRepoProvider.get());
  }

  public static RepoModule_ProvideCircleApiFactory create(RepoModule module,
      Provider<CircleRepo> circleRepoProvider) {
    return new RepoModule_ProvideCircleApiFactory(module, circleRepoProvider);
  }

  public static CircleApi provideCircleApi(RepoModule instance, CircleRepo circleRepo) {
    // Null results fail with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCircleApi(circleRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
