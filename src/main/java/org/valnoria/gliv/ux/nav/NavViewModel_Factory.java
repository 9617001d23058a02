/*
 * Builds NavViewModel instances from fifteen providers. The constructor and create() only store
 * the providers. get() resolves each provider once per call, in field order, and hands the values
 * to the static newInstance, which forwards them unchanged to the NavViewModel constructor.
 * Nothing is cached here, so any sharing between view models comes only from how each binding is
 * scoped.
 */
package org.valnoria.gliv.ux.nav;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

import org.valnoria.gliv.InternalDeepLinks;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.DevicePrefsApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.UnitApi;
import org.valnoria.gliv.model.api.UpdateApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.api.UserPrefsApi;
import org.valnoria.gliv.model.datastore.SessionPrefs;
import org.valnoria.gliv.model.notifier.OccurrenceNotifier;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.model.webservice.push.TokenManager;

public final class NavViewModel_Factory implements Factory<NavViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  /**
   * The time source arrives as an injected java.time.Clock and is not read from the system, so any
   * Clock the graph binds, such as a fixed one, is what the view model sees.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<EventApi> eventApiProvider;

  /**
   * Two preference sources sit side by side and must not be confused: this one yields
   * DevicePrefsApi and is passed fourth, while userPrefsProvider yields UserPrefsApi and is passed
   * twelfth.
   */
  private final Provider<DevicePrefsApi> prefsProvider;

  private final Provider<InternalDeepLinks> internalDeepLinksProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<SessionPrefs> sessionPrefsProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<UpdateApi> updateApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserPrefsApi> userPrefsProvider;

  /**
   * The saved state handle is the thirteenth argument, between the user prefs API and the
   * occurrence notifier.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OccurrenceNotifier> occurrenceNotifierProvider;

  private final Provider<UnitApi> unitApiProvider;

  /**
   * Only stores references and calls no provider, so building the factory creates none of the
   * fifteen dependencies.
   */
  public NavViewModel_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Clock> clockProvider, Provider<EventApi> eventApiProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<InternalDeepLinks> internalDeepLinksProvider,
      Provider<NoteApi> noteApiProvider, Provider<SessionPrefs> sessionPrefsProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<UpdateApi> updateApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider,
      Provider<UserPrefsApi> userPrefsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OccurrenceNotifier> occurrenceNotifierProvider,
      Provider<UnitApi> unitApiProvider) {
    this.circleApiProvider = circleApiProvider;
    this.clockProvider = clockProvider;
    this.eventApiProvider = eventApiProvider;
    this.prefsProvider = prefsProvider;
    this.internalDeepLinksProvider = internalDeepLinksProvider;
    this.noteApiProvider = noteApiProvider;
    this.sessionPrefsProvider = sessionPrefsProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.updateApiProvider = updateApiProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.occurrenceNotifierProvider = occurrenceNotifierProvider;
    this.unitApiProvider = unitApiProvider;
  }

  /**
   * Providers are resolved left to right, circleApi first and unitApi last; a provider that throws
   * stops the call before any NavViewModel is built.
   */
  @Override
  public NavViewModel get() {
    return newInstance(circleApiProvider.get(), clockProvider.get(), eventApiProvider.get(), prefsProvider.get(), internalDeepLinksProvider.get(), noteApiProvider.get(), sessionPrefsProvider.get(), tokenManagerProvider.get(), updateApiProvider.get(), userApiProvider.get(), userManagerProvider.get(), userPrefsProvider.get(), savedStateHandleProvider.get(), occurrenceNotifierProvider.get(), unitApiProvider.get());
  }

  /**
   * Uses the same parameter order as the constructor it forwards to.
   */
  public static NavViewModel_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<Clock> clockProvider, Provider<EventApi> eventApiProvider,
      Provider<DevicePrefsApi> prefsProvider, Provider<InternalDeepLinks> internalDeepLinksProvider,
      Provider<NoteApi> noteApiProvider, Provider<SessionPrefs> sessionPrefsProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<UpdateApi> updateApiProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider,
      Provider<UserPrefsApi> userPrefsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OccurrenceNotifier> occurrenceNotifierProvider,
      Provider<UnitApi> unitApiProvider) {
    return new NavViewModel_Factory(circleApiProvider, clockProvider, eventApiProvider, prefsProvider, internalDeepLinksProvider, noteApiProvider, sessionPrefsProvider, tokenManagerProvider, updateApiProvider, userApiProvider, userManagerProvider, userPrefsProvider, savedStateHandleProvider, occurrenceNotifierProvider, unitApiProvider);
  }

  /**
   * Works with values that are already resolved, bypassing the providers; each argument goes
   * straight to the NavViewModel constructor in the same position.
   */
  public static NavViewModel newInstance(CircleApi circleApi, Clock clock, EventApi eventApi,
      DevicePrefsApi prefs, InternalDeepLinks internalDeepLinks, NoteApi noteApi,
      SessionPrefs sessionPrefs, TokenManager tokenManager, UpdateApi updateApi, UserApi userApi,
      UserManager userManager, UserPrefsApi userPrefs, SavedStateHandle savedStateHandle,
      OccurrenceNotifier occurrenceNotifier, UnitApi unitApi) {
    return new NavViewModel(circleApi, clock, eventApi, prefs, internalDeepLinks, noteApi, sessionPrefs, tokenManager, updateApi, userApi, userManager, userPrefs, savedStateHandle, occurrenceNotifier, unitApi);
  }
}
