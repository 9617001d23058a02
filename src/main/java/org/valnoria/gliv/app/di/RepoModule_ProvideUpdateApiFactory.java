/*
 * Makes UpdateApi available by reading an UpdateRepo from its provider on each get(), passing it
 * to RepoModule.provideUpdateApi, and returning the result after checking that it is not null.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.model.repo.UpdateRepo;

@SuppressWarnings("unchecked")
public final class RepoModule_ProvideUpdateApiFactory implements Factory<UpdateApi> {
  private final RepoModule module;

  private final Provider<UpdateRepo> updateRepoProvider;

  public RepoModule_ProvideUpdateApiFactory(RepoModule module,
      Provider<UpdateRepo> updateRepoProvider) {
    this.module = module;
    this.updateRepoProvider = updateRepoProvider;
  }

  @Override
  public UpdateApi get() {
    // The repo is fetched fresh on every call before the module method runs, and no result is
    // cached.
    return provideUpdateApi(module, updateRepoProvider.get());
  }

  public static RepoModule_ProvideUpdateApiFactory create(RepoModule module,
      Provider<UpdateRepo> updateRepoProvider) {
    return new RepoModule_ProvideUpdateApiFactory(module, updateRepoProvider);
  }

  public static UpdateApi provideUpdateApi(RepoModule instance, UpdateRepo updateRepo) {
    // Static, so it can be used without a factory; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideUpdateApi(updateRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
