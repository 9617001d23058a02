/*
 * Creates a FeedPreferenceViewModel from card and feed-preference API providers. The
 * SavedStateHandle given to create is not passed on.
 */
package org.valnoria.gliv.ux.profile.feedprefs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.FeedPrefApi;

public final class FeedPreferenceViewModel_AssistedFactory implements ViewModelAssistedFactory<FeedPreferenceViewModel> {
  private final Provider<CardApi> cardApi;

  private final Provider<FeedPrefApi> feedPrefApi;

  @Inject
  FeedPreferenceViewModel_AssistedFactory(Provider<CardApi> cardApi,
      Provider<FeedPrefApi> feedPrefApi) {
    this.cardApi = cardApi;
    this.feedPrefApi = feedPrefApi;
  }

  @Override
  public FeedPreferenceViewModel create(SavedStateHandle handle) {
    // The providers are resolved only here, at view-model creation, so this factory can be
    // injected before either API is needed.
    return new FeedPreferenceViewModel(cardApi.get(), feedPrefApi.get());
  }
}
