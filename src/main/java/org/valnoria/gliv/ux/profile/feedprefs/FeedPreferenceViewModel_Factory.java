/*
 * Supplies FeedPreferenceViewModel instances for dependency injection from providers of a
 * SavedStateHandle, analytics, the card API and the feed preference API. create wraps the four
 * providers. get resolves each one and passes the values to newInstance, which calls the view
 * model constructor.
 */
package org.valnoria.gliv.ux.profile.feedprefs;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.FeedPrefApi;

public final class FeedPreferenceViewModel_Factory implements Factory<FeedPreferenceViewModel> {
  /**
   * The SavedStateHandle comes from a provider like the other dependencies, so the view model
   * receives whatever handle that provider returns when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CardApi> cardApiProvider;

  private final Provider<FeedPrefApi> feedPrefApiProvider;

  public FeedPreferenceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider, Provider<CardApi> cardApiProvider,
      Provider<FeedPrefApi> feedPrefApiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.cardApiProvider = cardApiProvider;
    this.feedPrefApiProvider = feedPrefApiProvider;
  }

  @Override
  public FeedPreferenceViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), cardApiProvider.get(), feedPrefApiProvider.get());
  }

  public static FeedPreferenceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<CardApi> cardApiProvider, Provider<FeedPrefApi> feedPrefApiProvider) {
    return new FeedPreferenceViewModel_Factory(savedStateHandleProvider, analyticsProvider, cardApiProvider, feedPrefApiProvider);
  }

  public static FeedPreferenceViewModel newInstance(SavedStateHandle savedStateHandle,
      Analytics analytics, CardApi cardApi, FeedPrefApi feedPrefApi) {
    // Parameter order savedStateHandle, analytics, cardApi, feedPrefApi mirrors the constructor,
    // and get must pass its values in this order.
    return new FeedPreferenceViewModel(savedStateHandle, analytics, cardApi, feedPrefApi);
  }
}
