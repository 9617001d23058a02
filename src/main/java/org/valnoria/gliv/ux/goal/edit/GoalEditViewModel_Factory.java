/*
 * Builds GoalEditViewModel objects for Dagger from eight providers, which the component passes
 * through create() or the constructor. The factory keeps the providers and resolves nothing until
 * get(). get() then reads one value from each provider and passes them to newInstance(), which
 * calls the view model constructor in the same order. The providers' own bindings decide whether a
 * dependency such as NoteRepo or RemoteConfig is shared between view models.
 */
package org.valnoria.gliv.ux.goal.edit;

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
 * Factory for GoalEditViewModel. It takes the note editor's dependencies (NavHelper, NoteRepo,
 * PhotoUtil, RemoteConfig, SavedStateHandle, UserPrefsRepo) and the default dispatcher, not the
 * detail screen's context holder and use case.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalEditViewModel_Factory implements Factory<GoalEditViewModel> {
  // Set once in the constructor and only read afterwards; get() relies on all eight fields being
  // assigned.
  private final Provider<Analytics> analyticsProvider;

  // Its value goes second into the view model constructor, directly after analytics.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<NavHelper> navHelperProvider;

  private final Provider<NoteRepo> repoProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  // The handle is fetched again on every get(), so each new view model receives whatever handle
  // the binding supplies at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserPrefsRepo> userPrefsRepoProvider;

  // The parameter order here, in create() and in newInstance() is the same. Since all eight types
  // differ, a reordering breaks compilation rather than passing a value to the wrong parameter.
  public GoalEditViewModel_Factory(Provider<Analytics> analyticsProvider,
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

  @Override
  public GoalEditViewModel get() {
    // Each get() resolves all eight providers anew and returns a fresh view model. The dispatcher
    // comes right after analytics.
    return newInstance(analyticsProvider.get(), defaultDispatcherProvider.get(), navHelperProvider.get(), repoProvider.get(), photoUtilProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), userPrefsRepoProvider.get());
  }

  public static GoalEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<NavHelper> navHelperProvider, Provider<NoteRepo> repoProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPrefsRepo> userPrefsRepoProvider) {
    // Only wraps the providers, so creating the factory calls no get() and triggers no dependency
    // work.
    return new GoalEditViewModel_Factory(analyticsProvider, defaultDispatcherProvider, navHelperProvider, repoProvider, photoUtilProvider, remoteConfigProvider, savedStateHandleProvider, userPrefsRepoProvider);
  }

  public static GoalEditViewModel newInstance(Analytics analytics,
      CoroutineDispatcher defaultDispatcher, NavHelper navHelper, NoteRepo repo,
      PhotoUtil photoUtil, RemoteConfig remoteConfig, SavedStateHandle savedStateHandle,
      UserPrefsRepo userPrefsRepo) {
    // Builds the view model directly from values the caller supplies, with no providers involved.
    return new GoalEditViewModel(analytics, defaultDispatcher, navHelper, repo, photoUtil, remoteConfig, savedStateHandle, userPrefsRepo);
  }
}
