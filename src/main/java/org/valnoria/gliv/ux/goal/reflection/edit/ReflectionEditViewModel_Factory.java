/*
 * Turns the Analytics, CoroutineDispatcher, NavHelper, NoteRepo, PhotoUtil, RemoteConfig,
 * SavedStateHandle and UserPrefsRepo providers into ReflectionEditViewModel instances. create
 * holds the providers and get runs on each request. get hands the resolved values to newInstance,
 * which calls the constructor. No value is cached here, so whether a dependency is shared across
 * view models depends only on what its provider returns.
 */
package org.valnoria.gliv.ux.goal.reflection.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.repository.NoteRepo;
import org.valnoria.gliv.model.repository.UserPrefsRepo;
import org.valnoria.gliv.ui.util.NavHelper;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Builds a ReflectionEditViewModel from eight providers, reading each one again on every get call.
 */
public final class ReflectionEditViewModel_Factory implements Factory<ReflectionEditViewModel> {
  /**
   * Analytics comes first in both the constructor and newInstance, so this is the first provider
   * that get calls.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<NavHelper> navHelperProvider;

  private final Provider<NoteRepo> repoProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserPrefsRepo> userPrefsRepoProvider;

  /**
   * Assigns each provider to its field without calling it, so building the factory does not touch
   * any dependency.
   */
  public ReflectionEditViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<NavHelper> navHelperProvider, Provider<NoteRepo> repoProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPrefsRepo> userPrefsRepoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.navHelperProvider = navHelperProvider;
    this.repoProvider = repoProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userPrefsRepoProvider = userPrefsRepoProvider;
  }

  /**
   * Java evaluates the eight provider calls left to right before newInstance runs. If one of them
   * throws, the later providers are never called and no view model is built.
   */
  @Override
  public ReflectionEditViewModel get() {
    // Order must follow the constructor: analytics, defaultDispatcher, navHelper, repo, photoUtil,
    // remoteConfig, savedStateHandle, userPrefsRepo. This order differs from the detail factory, so
    // code should not be copied between the two.
    return newInstance(analyticsProvider.get(), defaultDispatcherProvider.get(), navHelperProvider.get(), repoProvider.get(), photoUtilProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), userPrefsRepoProvider.get());
  }

  /**
   * Static entry point used by the component; it only wraps the eight providers.
   */
  public static ReflectionEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<NavHelper> navHelperProvider, Provider<NoteRepo> repoProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPrefsRepo> userPrefsRepoProvider) {
    // Returns a fresh factory on each call; only the KeyModule flag factories share one instance.
    return new ReflectionEditViewModel_Factory(analyticsProvider, defaultDispatcherProvider, navHelperProvider, repoProvider, photoUtilProvider, remoteConfigProvider, savedStateHandleProvider, userPrefsRepoProvider);
  }

  /**
   * newInstance needs no providers, so code that already holds the eight objects can build a view
   * model without going through get.
   */
  public static ReflectionEditViewModel newInstance(Analytics analytics,
      CoroutineDispatcher defaultDispatcher, NavHelper navHelper, NoteRepo repo,
      PhotoUtil photoUtil, RemoteConfig remoteConfig, SavedStateHandle savedStateHandle,
      UserPrefsRepo userPrefsRepo) {
    return new ReflectionEditViewModel(analytics, defaultDispatcher, navHelper, repo, photoUtil, remoteConfig, savedStateHandle, userPrefsRepo);
  }
}
