/*
 * Builds the UnitApi binding: get() obtains a UnitRepo from its provider, hands it to
 * RepoModule.provideMemberApi and returns the result, which must not be null.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.UnitApi;
import org.valnoria.gliv.model.repo.store.UnitRepo;

@SuppressWarnings("unchecked")
public final class RepoModule_ProvideMemberApiFactory implements Factory<UnitApi> {
  private final RepoModule module;

  private final Provider<UnitRepo> unitRepoProvider;

  /**
   * Both references are kept for the factory's lifetime, and the same module instance is reused on
   * every call.
   */
  public RepoModule_ProvideMemberApiFactory(RepoModule module,
      Provider<UnitRepo> unitRepoProvider) {
    this.module = module;
    this.unitRepoProvider = unitRepoProvider;
  }

  @Override
  public UnitApi get() {
    return provideMemberApi(module, unitRepoProvider.get());
  }

  public static RepoModule_ProvideMemberApiFactory create(RepoModule module,
      Provider<UnitRepo> unitRepoProvider) {
    return new RepoModule_ProvideMemberApiFactory(module, unitRepoProvider);
  }

  public static UnitApi provideMemberApi(RepoModule instance, UnitRepo memberRepo) {
    // Being static, this lets callers build the value without a factory instance, with the same
    // null check that throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideMemberApi(memberRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
