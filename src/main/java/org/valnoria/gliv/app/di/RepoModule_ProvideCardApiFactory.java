/*
 * Exposes a CardRepo as the CardApi binding: get() fetches the repo from its provider and lets
 * RepoModule.provideCardApi turn it into the CardApi that is returned. The module decides whether
 * the result is the repo itself or a wrapper around it.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.repo.card.CardRepo;

public final class RepoModule_ProvideCardApiFactory implements Factory<CardApi> {
  private final RepoModule module;

  private final Provider<CardRepo> cardRepoProvider;

  public RepoModule_ProvideCardApiFactory(RepoModule module, Provider<CardRepo> cardRepoProvider) {
    this.module = module;
    this.cardRepoProvider = cardRepoProvider;
  }

  @Override
  public CardApi get() {
    return provideCardApi(module, cardRepoProvider.get());
  }

  public static RepoModule_ProvideCardApiFactory create(RepoModule module,
      Provider<CardRepo> cardRepoProvider) {
    return new RepoModule_ProvideCardApiFactory(module, cardRepoProvider);
  }

  public static CardApi provideCardApi(RepoModule instance, CardRepo cardRepo) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideCardApi(cardRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
