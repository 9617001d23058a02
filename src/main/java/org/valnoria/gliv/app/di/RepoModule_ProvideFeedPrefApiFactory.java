/*
 * Turns a FeedPrefRepo into the FeedPrefApi binding by calling RepoModule.provideFeedPrefApi with
 * the repo fetched from its provider each time get() runs. The repo provider decides whether that
 * repo is shared between calls.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.FeedPrefApi;
import org.valnoria.gliv.model.repo.FeedPrefRepo;

public final class RepoModule_ProvideFeedPrefApiFactory implements Factory<FeedPrefApi> {
  private final RepoModule module;

  private final Provider<FeedPrefRepo> feedPrefRepoProvider;

  public RepoModule_ProvideFeedPrefApiFactory(RepoModule module,
      Provider<FeedPrefRepo> feedPrefRepoProvider) {
    this.module = module;
    this.feedPrefRepoProvider = feedPrefRepoProvider;
  }

  @Override
  public FeedPrefApi get() {
    // The repo is requested before the module is called, so a failure in the provider happens
    // before any module code runs.
    return provideFeedPrefApi(module, feedPrefRepoProvider.get());
  }

  public static RepoModule_ProvideFeedPrefApiFactory create(RepoModule module,
      Provider<FeedPrefRepo> feedPrefRepoProvider) {
    return new RepoModule_ProvideFeedPrefApiFactory(module, feedPrefRepoProvider);
  }

  public static FeedPrefApi provideFeedPrefApi(RepoModule instance, FeedPrefRepo feedPrefRepo) {
    // Null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeedPrefApi(feedPrefRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
