/*
 * Creates StepEditViewModel instances for the view model map. The constructor stores nine
 * providers. Each get() pulls one value from every provider and passes them to the static
 * newInstance, which calls the view model constructor. No value is cached between calls, so
 * whether two view models share a repository, scope or handle depends on how each provider is
 * bound. create() and the public constructor are interchangeable ways to build the factory.
 */
package org.valnoria.gliv.ux.goal.step.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.repository.NoteRepo;
import org.valnoria.gliv.model.repository.UserPrefsRepo;
import org.valnoria.gliv.ui.util.NavHelper;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * Builds a StepEditViewModel from nine providers; unlike the detail factory it needs the note
 * editor's dependencies, the app scope and the default dispatcher.
 */
public final class StepEditViewModel_Factory implements Factory<StepEditViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  /**
   * The view model receives this dispatcher as defaultDispatcher; the factory itself only passes
   * it through.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<NavHelper> navHelperProvider;

  private final Provider<NoteRepo> noteRepoProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * The factory holds only this provider and never a handle, so each get() call receives whatever
   * handle the binding supplies at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserPrefsRepo> userPrefsRepoProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the nine
   * dependencies; nothing is resolved until get() runs.
   */
  public StepEditViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<NavHelper> navHelperProvider, Provider<NoteRepo> noteRepoProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPrefsRepo> userPrefsRepoProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appScopeProvider = appScopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.navHelperProvider = navHelperProvider;
    this.noteRepoProvider = noteRepoProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userPrefsRepoProvider = userPrefsRepoProvider;
  }

  @Override
  public StepEditViewModel get() {
    // Order must match the StepEditViewModel constructor: the app scope and the default dispatcher
    // sit between Analytics and NavHelper.
    return newInstance(analyticsProvider.get(), appScopeProvider.get(), defaultDispatcherProvider.get(), navHelperProvider.get(), noteRepoProvider.get(), photoUtilProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), userPrefsRepoProvider.get());
  }

  /**
   * A static entry point that forwards to the constructor, with the parameters in the same order.
   */
  public static StepEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<NavHelper> navHelperProvider, Provider<NoteRepo> noteRepoProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPrefsRepo> userPrefsRepoProvider) {
    return new StepEditViewModel_Factory(analyticsProvider, appScopeProvider, defaultDispatcherProvider, navHelperProvider, noteRepoProvider, photoUtilProvider, remoteConfigProvider, savedStateHandleProvider, userPrefsRepoProvider);
  }

  /**
   * Takes values that are already resolved, so code that holds the dependencies can build a
   * StepEditViewModel without any providers; the nine arguments reach the constructor in the same
   * order.
   */
  public static StepEditViewModel newInstance(Analytics analytics, CoroutineScope appScope,
      CoroutineDispatcher defaultDispatcher, NavHelper navHelper, NoteRepo noteRepo,
      PhotoUtil photoUtil, RemoteConfig remoteConfig, SavedStateHandle savedStateHandle,
      UserPrefsRepo userPrefsRepo) {
    return new StepEditViewModel(analytics, appScope, defaultDispatcher, navHelper, noteRepo, photoUtil, remoteConfig, savedStateHandle, userPrefsRepo);
  }
}
