package org.valnoria.gliv.ux.goal.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.OccurrenceApi;
import org.valnoria.gliv.model.api.SeenApi;
import org.valnoria.gliv.model.api.UserPrefsApi;

/**
 * Factory for GoalHomeViewModel. It needs no Context or SavedStateHandle, only the four APIs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalHomeViewModel_Factory implements Factory<GoalHomeViewModel> {
  private final Provider<NoteApi> noteApiProvider;

  private final Provider<OccurrenceApi> occurrenceApiProvider;

  private final Provider<SeenApi> seenApiProvider;

  private final Provider<UserPrefsApi> userPrefsApiProvider;

  public GoalHomeViewModel_Factory(Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider, Provider<SeenApi> seenApiProvider,
      Provider<UserPrefsApi> userPrefsApiProvider) {
    this.noteApiProvider = noteApiProvider;
    this.occurrenceApiProvider = occurrenceApiProvider;
    this.seenApiProvider = seenApiProvider;
    this.userPrefsApiProvider = userPrefsApiProvider;
  }

  @Override
  public GoalHomeViewModel get() {
    // Resolves the note, occurrence, seen and prefs providers on every call, so each call builds a
    // new view model.
    return newInstance(noteApiProvider.get(), occurrenceApiProvider.get(), seenApiProvider.get(), userPrefsApiProvider.get());
  }

  public static GoalHomeViewModel_Factory create(Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider, Provider<SeenApi> seenApiProvider,
      Provider<UserPrefsApi> userPrefsApiProvider) {
    return new GoalHomeViewModel_Factory(noteApiProvider, occurrenceApiProvider, seenApiProvider, userPrefsApiProvider);
  }

  // Argument order must match the GoalHomeViewModel constructor.
  public static GoalHomeViewModel newInstance(NoteApi noteApi, OccurrenceApi occurrenceApi,
      SeenApi seenApi, UserPrefsApi userPrefsApi) {
    return new GoalHomeViewModel(noteApi, occurrenceApi, seenApi, userPrefsApi);
  }
}
