package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.NavRepo;

/**
 * Dagger factory that exposes NavRepo as NavApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideNavApiFactory implements Factory<NavApi> {
  private final Provider<NavRepo> navRepoProvider;

  public ApiModule_ProvideNavApiFactory(Provider<NavRepo> navRepoProvider) {
    this.navRepoProvider = navRepoProvider;
  }

  @Override
  public NavApi get() {
    return provideNavApi(navRepoProvider.get());
  }

  public static ApiModule_ProvideNavApiFactory create(Provider<NavRepo> navRepoProvider) {
    return new ApiModule_ProvideNavApiFactory(navRepoProvider);
  }

  public static NavApi provideNavApi(NavRepo navRepo) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideNavApi(navRepo));
  }
}
