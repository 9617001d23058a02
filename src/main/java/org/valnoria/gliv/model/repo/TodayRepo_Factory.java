/*
 * Creates TodayRepo objects for Dagger from six providers, including a java.time.Clock and three
 * API objects for extra items, notes and occurrences. The constructor or create stores the
 * providers. get() resolves them in field order and passes the values to newInstance, which builds
 * a new TodayRepo per call.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.ExtraItemApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.OccurrenceApi;
import org.valnoria.gliv.model.pref.UserPrefs;

public final class TodayRepo_Factory implements Factory<TodayRepo> {
  /**
   * The Clock is injected rather than read from the system inside this class. TodayRepo therefore
   * receives whichever Clock the binding supplies.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<ExtraItemApi> extraItemApiProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<OccurrenceApi> occurrenceApiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public TodayRepo_Factory(Provider<Clock> clockProvider,
      Provider<ExtraItemApi> extraItemApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider, Provider<UserManager> userManagerProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.clockProvider = clockProvider;
    this.extraItemApiProvider = extraItemApiProvider;
    this.noteApiProvider = noteApiProvider;
    this.occurrenceApiProvider = occurrenceApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public TodayRepo get() {
    // Six provider calls per invocation, in the order clock, extra item API, note API, occurrence
    // API, user manager, user prefs. Each call returns a fresh TodayRepo.
    return newInstance(clockProvider.get(), extraItemApiProvider.get(), noteApiProvider.get(), occurrenceApiProvider.get(), userManagerProvider.get(), userPrefsProvider.get());
  }

  public static TodayRepo_Factory create(Provider<Clock> clockProvider,
      Provider<ExtraItemApi> extraItemApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider, Provider<UserManager> userManagerProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new TodayRepo_Factory(clockProvider, extraItemApiProvider, noteApiProvider, occurrenceApiProvider, userManagerProvider, userPrefsProvider);
  }

  /**
   * Lets a caller pass any java.time.Clock, for example one from Clock.fixed, together with the
   * other five objects, without going through providers. Argument order must match the TodayRepo
   * constructor.
   */
  public static TodayRepo newInstance(Clock clock, ExtraItemApi extraItemApi, NoteApi noteApi,
      OccurrenceApi occurrenceApi, UserManager userManager, UserPrefs userPrefs) {
    return new TodayRepo(clock, extraItemApi, noteApi, occurrenceApi, userManager, userPrefs);
  }
}
