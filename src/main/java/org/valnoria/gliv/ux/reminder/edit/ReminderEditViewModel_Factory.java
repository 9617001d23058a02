/*
 * Lets Dagger build ReminderEditViewModel from analytics, an application coroutine scope,
 * navigation and notification-request helpers, the note repository, remote config and saved state.
 * create() and the constructor only store the seven providers, so nothing is resolved when the
 * factory is made. get() reads each provider once per call and passes the values to newInstance,
 * which calls the view model's constructor. Changing that constructor means updating the fields,
 * both parameter lists and both argument lists here in the same order, since every value is passed
 * by position.
 */
package org.valnoria.gliv.ux.reminder.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.repository.NoteRepo;
import org.valnoria.gliv.ui.util.NavHelper;
import org.valnoria.gliv.ui.util.NotificationRequestHelper;

/**
 * Builds ReminderEditViewModel from seven providers, creating a new instance on each get().
 */
public final class ReminderEditViewModel_Factory implements Factory<ReminderEditViewModel> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The scope's lifetime is set by whatever binds this provider; the factory only forwards it.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<NavHelper> navHelperProvider;

  /**
   * A NoteRepo provider, passed to the constructor's noteApi parameter.
   */
  private final Provider<NoteRepo> noteApiProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NotificationRequestHelper> notificationRequestHelperProvider;

  public ReminderEditViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NavHelper> navHelperProvider,
      Provider<NoteRepo> noteApiProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotificationRequestHelper> notificationRequestHelperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appScopeProvider = appScopeProvider;
    this.navHelperProvider = navHelperProvider;
    this.noteApiProvider = noteApiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.notificationRequestHelperProvider = notificationRequestHelperProvider;
  }

  @Override
  public ReminderEditViewModel get() {
    // Providers are read in constructor parameter order: analytics, app scope, nav helper, note
    // repository, remote config, saved state, notification request helper.
    return newInstance(analyticsProvider.get(), appScopeProvider.get(), navHelperProvider.get(), noteApiProvider.get(), remoteConfigProvider.get(), savedStateHandleProvider.get(), notificationRequestHelperProvider.get());
  }

  /**
   * Wraps the providers without calling get() on any of them, so a failing provider only surfaces
   * when a view model is requested.
   */
  public static ReminderEditViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NavHelper> navHelperProvider,
      Provider<NoteRepo> noteApiProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotificationRequestHelper> notificationRequestHelperProvider) {
    return new ReminderEditViewModel_Factory(analyticsProvider, appScopeProvider, navHelperProvider, noteApiProvider, remoteConfigProvider, savedStateHandleProvider, notificationRequestHelperProvider);
  }

  /**
   * Builds the view model directly from resolved values, without touching any provider.
   */
  public static ReminderEditViewModel newInstance(Analytics analytics, CoroutineScope appScope,
      NavHelper navHelper, NoteRepo noteApi, RemoteConfig remoteConfig,
      SavedStateHandle savedStateHandle, NotificationRequestHelper notificationRequestHelper) {
    return new ReminderEditViewModel(analytics, appScope, navHelper, noteApi, remoteConfig, savedStateHandle, notificationRequestHelper);
  }
}
