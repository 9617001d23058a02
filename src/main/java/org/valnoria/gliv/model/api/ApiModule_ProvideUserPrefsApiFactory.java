package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.UserPrefsRepo;

/**
 * Dagger factory that exposes UserPrefsRepo as UserPrefsApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideUserPrefsApiFactory implements Factory<UserPrefsApi> {
  private final Provider<UserPrefsRepo> userPrefsRepoProvider;

  public ApiModule_ProvideUserPrefsApiFactory(Provider<UserPrefsRepo> userPrefsRepoProvider) {
    this.userPrefsRepoProvider = userPrefsRepoProvider;
  }

  @Override
  public UserPrefsApi get() {
    return provideUserPrefsApi(userPrefsRepoProvider.get());
  }

  public static ApiModule_ProvideUserPrefsApiFactory create(Provider<UserPrefsRepo> userPrefsRepoProvider) {
    return new ApiModule_ProvideUserPrefsApiFactory(userPrefsRepoProvider);
  }

  public static UserPrefsApi provideUserPrefsApi(UserPrefsRepo userPrefsRepo) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserPrefsApi(userPrefsRepo));
  }
}
