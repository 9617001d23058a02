/*
 * Builds ReminderStepViewModel instances under the androidx Hilt ViewModelAssistedFactory
 * contract. Dagger passes seven Providers to the constructor, which only stores them. Each create
 * call then pulls a value from every Provider and hands them to the view model constructor by
 * position.
 */
package org.valnoria.gliv.ux.note.reminderstep;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import java.time.Clock;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.mgr.notify.OccurrenceNotifier;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class ReminderStepViewModel_AssistedFactory implements ViewModelAssistedFactory<ReminderStepViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<Clock> clock;

  private final Provider<Context> context;

  private final Provider<DateFormatUtil> dateFormatUtil;

  private final Provider<NoteApi> noteApi;

  private final Provider<OccurrenceNotifier> occurrenceNotifier;

  private final Provider<RemoteConfig> remoteConfig;

  /**
   * The constructor is package-private, so only Dagger or code in this package can build the
   * factory. No Provider is called here, so creating the factory resolves no dependency.
   */
  @Inject
  ReminderStepViewModel_AssistedFactory(Provider<Analytics> analytics, Provider<Clock> clock,
      Provider<Context> context, Provider<DateFormatUtil> dateFormatUtil,
      Provider<NoteApi> noteApi, Provider<OccurrenceNotifier> occurrenceNotifier,
      Provider<RemoteConfig> remoteConfig) {
    this.analytics = analytics;
    this.clock = clock;
    this.context = context;
    this.dateFormatUtil = dateFormatUtil;
    this.noteApi = noteApi;
    this.occurrenceNotifier = occurrenceNotifier;
    this.remoteConfig = remoteConfig;
  }

  /**
   * Every call runs get on all seven Providers; whether that yields shared or fresh objects
   * depends on each binding's scope. The argument order must match the ReminderStepViewModel
   * constructor: analytics, clock, context, dateFormatUtil, noteApi, occurrenceNotifier,
   * remoteConfig.
   */
  @Override
  public ReminderStepViewModel create(SavedStateHandle handle) {
    return new ReminderStepViewModel(analytics.get(), clock.get(), context.get(), dateFormatUtil.get(), noteApi.get(), occurrenceNotifier.get(), remoteConfig.get());
  }
}
