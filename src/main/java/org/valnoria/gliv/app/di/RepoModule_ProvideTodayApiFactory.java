/*
 * Turns a TodayRepo into a TodayApi: get() pulls the repo from its provider and calls
 * RepoModule.provideTodayApi, whose result must be non-null.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.TodayApi;
import org.valnoria.gliv.model.repo.TodayRepo;

@SuppressWarnings("unchecked")
public final class RepoModule_ProvideTodayApiFactory implements Factory<TodayApi> {
  private final RepoModule module;

  private final Provider<TodayRepo> todayRepoProvider;

  /**
   * The module and provider are stored unchanged and used on every get().
   */
  public RepoModule_ProvideTodayApiFactory(RepoModule module,
      Provider<TodayRepo> todayRepoProvider) {
    this.module = module;
    this.todayRepoProvider = todayRepoProvider;
  }

  @Override
  public TodayApi get() {
    return provideTodayApi(module, todayRepoProvider.get());
  }

  /**
   * Shorthand for the constructor with identical arguments.
   */
  public static RepoModule_ProvideTodayApiFactory create(RepoModule module,
      Provider<TodayRepo> todayRepoProvider) {
    return new RepoModule_ProvideTodayApiFactory(module, todayRepoProvider);
  }

  public static TodayApi provideTodayApi(RepoModule instance, TodayRepo todayRepo) {
    // When the module returns null, this fails fast with a NullPointerException that names the
    // @Provides contract.
    return Preconditions.checkNotNull(instance.provideTodayApi(todayRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
