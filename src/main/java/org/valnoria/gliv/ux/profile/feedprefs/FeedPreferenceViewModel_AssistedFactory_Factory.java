/*
 * Lets the Dagger graph obtain FeedPreferenceViewModel_AssistedFactory. create stores the card and
 * feed-preference API providers, and get hands them through newInstance to a new assisted factory.
 */
package org.valnoria.gliv.ux.profile.feedprefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.FeedPrefApi;

public final class FeedPreferenceViewModel_AssistedFactory_Factory implements Factory<FeedPreferenceViewModel_AssistedFactory> {
  private final Provider<CardApi> cardApiProvider;

  private final Provider<FeedPrefApi> feedPrefApiProvider;

  public FeedPreferenceViewModel_AssistedFactory_Factory(Provider<CardApi> cardApiProvider,
      Provider<FeedPrefApi> feedPrefApiProvider) {
    this.cardApiProvider = cardApiProvider;
    this.feedPrefApiProvider = feedPrefApiProvider;
  }

  /**
   * Builds a new assisted factory on each call and resolves neither provider.
   */
  @Override
  public FeedPreferenceViewModel_AssistedFactory get() {
    return newInstance(cardApiProvider, feedPrefApiProvider);
  }

  public static FeedPreferenceViewModel_AssistedFactory_Factory create(
      Provider<CardApi> cardApiProvider, Provider<FeedPrefApi> feedPrefApiProvider) {
    return new FeedPreferenceViewModel_AssistedFactory_Factory(cardApiProvider, feedPrefApiProvider);
  }

  /**
   * Single construction path shared with get. It passes the providers on without calling get on
   * them, so no API object exists yet.
   */
  public static FeedPreferenceViewModel_AssistedFactory newInstance(
      Provider<CardApi> cardApiProvider, Provider<FeedPrefApi> feedPrefApiProvider) {
    return new FeedPreferenceViewModel_AssistedFactory(cardApiProvider, feedPrefApiProvider);
  }
}
