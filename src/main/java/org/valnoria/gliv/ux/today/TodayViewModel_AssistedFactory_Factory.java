/*
 * Supplies TodayViewModel_AssistedFactory objects to the dependency graph. The graph builds this
 * class with create, passing seven providers. Each get call forwards those same providers,
 * unresolved, through newInstance to a new assisted factory. The view model's dependencies are
 * therefore fetched only later, when that factory's create runs. newInstance is the only method
 * here that calls the assisted factory's package-private constructor.
 */
package org.valnoria.gliv.ux.today;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.ExtraItemApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.OccurrenceApi;
import org.valnoria.gliv.model.api.TodayApi;
import org.valnoria.gliv.model.pref.UserPrefs;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class TodayViewModel_AssistedFactory_Factory implements Factory<TodayViewModel_AssistedFactory> {
  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<OccurrenceApi> occurrenceApiProvider;

  private final Provider<TodayApi> todayApiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ExtraItemApi> extraItemApiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public TodayViewModel_AssistedFactory_Factory(Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider, Provider<OccurrenceApi> occurrenceApiProvider,
      Provider<TodayApi> todayApiProvider, Provider<UserManager> userManagerProvider,
      Provider<ExtraItemApi> extraItemApiProvider, Provider<UserPrefs> userPrefsProvider) {
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.noteApiProvider = noteApiProvider;
    this.occurrenceApiProvider = occurrenceApiProvider;
    this.todayApiProvider = todayApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.extraItemApiProvider = extraItemApiProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Returns a new assisted factory on each call. The providers themselves are passed, not their
   * values, so no dependency is resolved here.
   */
  @Override
  public TodayViewModel_AssistedFactory get() {
    return newInstance(dateFormatUtilProvider, noteApiProvider, occurrenceApiProvider, todayApiProvider, userManagerProvider, extraItemApiProvider, userPrefsProvider);
  }

  /**
   * Static entry point equal to calling the constructor. The seven providers are stored as given,
   * with no null checks, and their order matches the fields and newInstance.
   */
  public static TodayViewModel_AssistedFactory_Factory create(
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider, Provider<TodayApi> todayApiProvider,
      Provider<UserManager> userManagerProvider, Provider<ExtraItemApi> extraItemApiProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new TodayViewModel_AssistedFactory_Factory(dateFormatUtilProvider, noteApiProvider, occurrenceApiProvider, todayApiProvider, userManagerProvider, extraItemApiProvider, userPrefsProvider);
  }

  /**
   * Usable directly when the caller already has the providers, skipping this factory object. Being
   * in the same package lets it reach the assisted factory's package-private constructor.
   */
  public static TodayViewModel_AssistedFactory newInstance(
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<NoteApi> noteApiProvider,
      Provider<OccurrenceApi> occurrenceApiProvider, Provider<TodayApi> todayApiProvider,
      Provider<UserManager> userManagerProvider, Provider<ExtraItemApi> extraItemApiProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new TodayViewModel_AssistedFactory(dateFormatUtilProvider, noteApiProvider, occurrenceApiProvider, todayApiProvider, userManagerProvider, extraItemApiProvider, userPrefsProvider);
  }
}
