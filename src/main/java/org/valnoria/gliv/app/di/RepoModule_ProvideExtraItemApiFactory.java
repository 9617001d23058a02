/*
 * Provides the ExtraItemApi binding from an ExtraItemRepo: get() pulls the repo from its provider
 * and returns the result of RepoModule.provideExtraItemApi. Both fields are final and set once by
 * the constructor, so one factory can serve repeated calls.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.ExtraItemApi;
import org.valnoria.gliv.model.repo.ExtraItemRepo;

public final class RepoModule_ProvideExtraItemApiFactory implements Factory<ExtraItemApi> {
  private final RepoModule module;

  private final Provider<ExtraItemRepo> extraItemRepoProvider;

  public RepoModule_ProvideExtraItemApiFactory(RepoModule module,
      Provider<ExtraItemRepo> extraItemRepoProvider) {
    this.module = module;
    this.extraItemRepoProvider = extraItemRepoProvider;
  }

  @Override
  public ExtraItemApi get() {
    return provideExtraItemApi(module, extraItemRepoProvider.get());
  }

  public static RepoModule_ProvideExtraItemApiFactory create(RepoModule module,
      Provider<ExtraItemRepo> extraItemRepoProvider) {
    return new RepoModule_ProvideExtraItemApiFactory(module, extraItemRepoProvider);
  }

  public static ExtraItemApi provideExtraItemApi(RepoModule instance,
      ExtraItemRepo extraItemRepo) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNull(instance.provideExtraItemApi(extraItemRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
