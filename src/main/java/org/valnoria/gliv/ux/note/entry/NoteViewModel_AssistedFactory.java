/*
 * Creates NoteViewModel instances from a SavedStateHandle plus nine providers captured at
 * construction. Dependencies are not resolved when the factory is built. create calls get on every
 * provider each time it runs, so each view model receives whatever the providers return at that
 * moment, alongside its own handle.
 */
package org.valnoria.gliv.ux.note.entry;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import java.time.Clock;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.util.DateFormatUtil;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class NoteViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<Clock> clock;

  private final Provider<Context> context;

  private final Provider<DateFormatUtil> dateFormatUtil;

  private final Provider<NoteApi> noteApi;

  private final Provider<PhotoUtil> photoUtil;

  private final Provider<Prefs> prefs;

  private final Provider<RemoteConfig> remoteConfig;

  private final Provider<UserManager> userManager;

  /**
   * Package-private and marked for injection, so the dependency graph builds this factory rather
   * than outside callers.
   */
  @Inject
  NoteViewModel_AssistedFactory(Provider<Analytics> analytics, Provider<Clock> clock,
      Provider<Context> context, Provider<DateFormatUtil> dateFormatUtil,
      Provider<NoteApi> noteApi, Provider<PhotoUtil> photoUtil, Provider<Prefs> prefs,
      Provider<RemoteConfig> remoteConfig, Provider<UserManager> userManager) {
    this.analytics = analytics;
    this.clock = clock;
    this.context = context;
    this.dateFormatUtil = dateFormatUtil;
    this.noteApi = noteApi;
    this.photoUtil = photoUtil;
    this.prefs = prefs;
    this.remoteConfig = remoteConfig;
    this.userManager = userManager;
  }

  @Override
  public NoteViewModel create(SavedStateHandle handle) {
    // Arguments are positional: the handle comes first, then the nine values in the order
    // NoteViewModel's constructor declares them.
    return new NoteViewModel(handle, analytics.get(), clock.get(), context.get(), dateFormatUtil.get(), noteApi.get(), photoUtil.get(), prefs.get(), remoteConfig.get(), userManager.get());
  }
}
