package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.PostRepo;

/**
 * Dagger factory that exposes PostRepo as PostApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidePostApiFactory implements Factory<PostApi> {
  private final Provider<PostRepo> postRepoProvider;

  public ApiModule_ProvidePostApiFactory(Provider<PostRepo> postRepoProvider) {
    this.postRepoProvider = postRepoProvider;
  }

  @Override
  public PostApi get() {
    return providePostApi(postRepoProvider.get());
  }

  public static ApiModule_ProvidePostApiFactory create(Provider<PostRepo> postRepoProvider) {
    return new ApiModule_ProvidePostApiFactory(postRepoProvider);
  }

  public static PostApi providePostApi(PostRepo postRepo) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePostApi(postRepo));
  }
}
