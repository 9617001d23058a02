/*
 * Provides NoteRepo instances to Dagger from five providers: analytics, circle service, database
 * manager, note service and a photo utility. The providers are stored on construction and first
 * called in get(), which passes their values to newInstance. Because newInstance always uses new,
 * each get() returns a separate NoteRepo.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.db.base.DatabaseManager;
import org.valnoria.gliv.model.ws.firebase.CircleService;
import org.valnoria.gliv.model.ws.firebase.NoteService;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class NoteRepo_Factory implements Factory<NoteRepo> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleService> circleServiceProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<NoteService> noteServiceProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public NoteRepo_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleService> circleServiceProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<NoteService> noteServiceProvider, Provider<PhotoUtil> photoUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.circleServiceProvider = circleServiceProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.noteServiceProvider = noteServiceProvider;
    // The photo utility comes from the UI utilities package but is injected the same way as the
    // data-layer services.
    this.photoUtilProvider = photoUtilProvider;
  }

  @Override
  public NoteRepo get() {
    // Calls the five providers once each, in field order, then constructs the repository. Two
    // calls yield two NoteRepo objects.
    return newInstance(analyticsProvider.get(), circleServiceProvider.get(), dbManagerProvider.get(), noteServiceProvider.get(), photoUtilProvider.get());
  }

  public static NoteRepo_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleService> circleServiceProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<NoteService> noteServiceProvider, Provider<PhotoUtil> photoUtilProvider) {
    return new NoteRepo_Factory(analyticsProvider, circleServiceProvider, dbManagerProvider, noteServiceProvider, photoUtilProvider);
  }

  public static NoteRepo newInstance(Analytics analytics, CircleService circleService,
      DatabaseManager dbManager, NoteService noteService, PhotoUtil photoUtil) {
    // Positional construction from ready objects, bypassing the providers. Parameter order must
    // match the NoteRepo constructor.
    return new NoteRepo(analytics, circleService, dbManager, noteService, photoUtil);
  }
}
