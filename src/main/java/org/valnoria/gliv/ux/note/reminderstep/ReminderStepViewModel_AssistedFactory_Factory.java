/*
 * Dagger Factory that produces ReminderStepViewModel_AssistedFactory. It keeps seven Providers and
 * passes the Provider objects themselves, not their values, into the assisted factory, so nothing
 * is resolved when that factory is built. The static create builds this Factory. The static
 * newInstance builds the assisted factory directly, and get delegates to it, so both routes
 * construct the assisted factory identically. Each get call returns a new assisted factory that
 * shares the same Providers.
 */
package org.valnoria.gliv.ux.note.reminderstep;

import android.content.Context;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.mgr.notify.OccurrenceNotifier;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class ReminderStepViewModel_AssistedFactory_Factory implements Factory<ReminderStepViewModel_AssistedFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<OccurrenceNotifier> occurrenceNotifierProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Each Provider is stored unchanged. The parameter order mirrors the assisted factory's
   * constructor and must stay aligned with create and newInstance.
   */
  public ReminderStepViewModel_AssistedFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceNotifier> occurrenceNotifierProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.noteApiProvider = noteApiProvider;
    this.occurrenceNotifierProvider = occurrenceNotifierProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Fields are passed in constructor order. Every parameter has a distinct type, so an ordering
   * mistake fails to compile rather than silently swapping dependencies.
   */
  @Override
  public ReminderStepViewModel_AssistedFactory get() {
    return newInstance(analyticsProvider, clockProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, occurrenceNotifierProvider, remoteConfigProvider);
  }

  /**
   * Static route for wiring this Factory into the graph. It only stores the Providers and calls
   * none of them.
   */
  public static ReminderStepViewModel_AssistedFactory_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Clock> clockProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<OccurrenceNotifier> occurrenceNotifierProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ReminderStepViewModel_AssistedFactory_Factory(analyticsProvider, clockProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, occurrenceNotifierProvider, remoteConfigProvider);
  }

  /**
   * Builds the assisted factory without a Factory instance. It calls that class's package-private
   * constructor, so both classes must stay in the same package.
   */
  public static ReminderStepViewModel_AssistedFactory newInstance(
      Provider<Analytics> analyticsProvider, Provider<Clock> clockProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<OccurrenceNotifier> occurrenceNotifierProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ReminderStepViewModel_AssistedFactory(analyticsProvider, clockProvider, contextProvider, dateFormatUtilProvider, noteApiProvider, occurrenceNotifierProvider, remoteConfigProvider);
  }
}
