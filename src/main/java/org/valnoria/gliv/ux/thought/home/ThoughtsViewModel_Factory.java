/*
 * Builds ThoughtsViewModel instances for Dagger from two providers. get resolves both providers
 * and passes the values to newInstance, and create wraps providers in a new factory.
 */
package org.valnoria.gliv.ux.thought.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.OccurrenceApi;

public final class ThoughtsViewModel_Factory implements Factory<ThoughtsViewModel> {
  private final Provider<NoteApi> noteApiProvider;

  private final Provider<OccurrenceApi> occurrenceApiProvider;

  public ThoughtsViewModel_Factory(Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider) {
    this.noteApiProvider = noteApiProvider;
    this.occurrenceApiProvider = occurrenceApiProvider;
  }

  @Override
  public ThoughtsViewModel get() {
    // Each call resolves both providers again and constructs a new view model.
    return newInstance(noteApiProvider.get(), occurrenceApiProvider.get());
  }

  public static ThoughtsViewModel_Factory create(Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider) {
    return new ThoughtsViewModel_Factory(noteApiProvider, occurrenceApiProvider);
  }

  public static ThoughtsViewModel newInstance(NoteApi noteApi, OccurrenceApi occurrenceApi) {
    return new ThoughtsViewModel(noteApi, occurrenceApi);
  }
}
