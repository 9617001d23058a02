/*
 * Delivers UserApi values: get() asks its provider for a UserRepo, hands it to
 * RepoModule.provideUserApi, and passes the result through a null check.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.repo.UserRepo;

@SuppressWarnings("unchecked")
public final class RepoModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final RepoModule module;

  private final Provider<UserRepo> userRepoProvider;

  public RepoModule_ProvideUserApiFactory(RepoModule module, Provider<UserRepo> userRepoProvider) {
    this.module = module;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UserApi get() {
    // The provider and the module are called again on each request, so any sharing of instances
    // comes from them.
    return provideUserApi(module, userRepoProvider.get());
  }

  public static RepoModule_ProvideUserApiFactory create(RepoModule module,
      Provider<UserRepo> userRepoProvider) {
    return new RepoModule_ProvideUserApiFactory(module, userRepoProvider);
  }

  public static UserApi provideUserApi(RepoModule instance, UserRepo userRepo) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserApi(userRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
