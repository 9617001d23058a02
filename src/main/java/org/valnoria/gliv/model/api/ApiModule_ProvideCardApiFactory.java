package org.valnoria.gliv.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.gliv.model.repository.card.CardRepo;

/**
 * Dagger factory that exposes CardRepo as CardApi through ApiModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideCardApiFactory implements Factory<CardApi> {
  private final Provider<CardRepo> cardRepoProvider;

  public ApiModule_ProvideCardApiFactory(Provider<CardRepo> cardRepoProvider) {
    this.cardRepoProvider = cardRepoProvider;
  }

  @Override
  public CardApi get() {
    return provideCardApi(cardRepoProvider.get());
  }

  public static ApiModule_ProvideCardApiFactory create(Provider<CardRepo> cardRepoProvider) {
    return new ApiModule_ProvideCardApiFactory(cardRepoProvider);
  }

  public static CardApi provideCardApi(CardRepo cardRepo) {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCardApi(cardRepo));
  }
}
