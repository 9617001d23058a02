/*
 * Creates TagViewModel instances. Each create call resolves the analytics, context and noteApi
 * Providers and passes the values in that order to the view model constructor.
 */
package org.valnoria.gliv.ux.note.tag;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.api.NoteApi;

public final class TagViewModel_AssistedFactory implements ViewModelAssistedFactory<TagViewModel> {
  private final Provider<Analytics> analytics;

  private final Provider<Context> context;

  private final Provider<NoteApi> noteApi;

  /**
   * The constructor stores Providers rather than values, so building this factory resolves nothing
   * until create runs.
   */
  @Inject
  TagViewModel_AssistedFactory(Provider<Analytics> analytics, Provider<Context> context,
      Provider<NoteApi> noteApi) {
    this.analytics = analytics;
    this.context = context;
    this.noteApi = noteApi;
  }

  @Override
  public TagViewModel create(SavedStateHandle handle) {
    return new TagViewModel(analytics.get(), context.get(), noteApi.get());
  }
}
