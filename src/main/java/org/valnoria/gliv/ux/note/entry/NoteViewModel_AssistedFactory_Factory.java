/*
 * Provides NoteViewModel_AssistedFactory objects to the dependency graph. It stores nine
 * providers, set either through the public constructor or the static create. On every get it
 * builds a new factory through newInstance, handing over the providers themselves rather than
 * their values. Nothing is resolved here; the values are fetched only later, when the built
 * factory's create makes a view model.
 */
package org.valnoria.gliv.ux.note.entry;

import android.content.Context;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

/**
 * All nine fields are set once in the constructor and never reassigned, so every factory this
 * object returns shares the same providers.
 */
public final class NoteViewModel_AssistedFactory_Factory implements Factory<NoteViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public NoteViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.noteApiProvider = noteApiProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public NoteViewModel_AssistedFactory get() {
    // Each call yields a distinct factory instance; whether the dependencies themselves are shared
    // depends on what the providers return.
    return newInstance(analyticsProvider, clockProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, photoUtilProvider, prefsProvider, remoteConfigProvider, userManagerProvider);
  }

  /**
   * Equivalent to the constructor. The parameter order, analytics through userManager, must match
   * it exactly because the providers are passed positionally.
   */
  public static NoteViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Clock> clockProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<PhotoUtil> photoUtilProvider,
      Provider<Prefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserManager> userManagerProvider) {
    return new NoteViewModel_AssistedFactory_Factory(analyticsProvider, clockProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, photoUtilProvider, prefsProvider, remoteConfigProvider, userManagerProvider);
  }

  /**
   * Callable without a Factory instance, to build a factory straight from providers; the argument
   * order mirrors the factory's injected constructor.
   */
  public static NoteViewModel_AssistedFactory newInstance(Provider<Analytics> analytics,
      Provider<Clock> clock, Provider<Context> context,
      Provider<DateFormatUtil> dateFormatUtil, Provider<NoteApi> noteApi,
      Provider<PhotoUtil> photoUtil, Provider<Prefs> prefs,
      Provider<RemoteConfig> remoteConfig, Provider<UserManager> userManager) {
    return new NoteViewModel_AssistedFactory(analytics, clock, context, dateFormatUtil, noteApi, photoUtil, prefs, remoteConfig, userManager);
  }
}
