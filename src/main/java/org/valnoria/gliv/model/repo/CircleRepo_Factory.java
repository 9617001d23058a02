/*
 * Builds CircleRepo objects for Dagger injection from nine providers, one per constructor
 * argument. The constructor or the static create only stores the providers. Each later get() asks
 * every provider for a value and hands the nine results to newInstance, which calls the CircleRepo
 * constructor. Nothing is cached in this class, so each get() produces a separate CircleRepo.
 */
package org.valnoria.gliv.model.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.db.base.DatabaseManager;
import org.valnoria.gliv.model.ws.firebase.CircleService;
import org.valnoria.gliv.model.ws.firebase.ImageService;
import org.valnoria.gliv.model.ws.gliv.GlivService;

public final class CircleRepo_Factory implements Factory<CircleRepo> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CircleService> circleServiceProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<GlivService> glivServiceProvider;

  /**
   * Two of the dependencies, EventRepo and NoteRepo, are themselves repositories. Their providers
   * are only asked for a value inside get(), so creating this factory builds neither of them.
   */
  private final Provider<EventRepo> eventRepoProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<NoteRepo> noteRepoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  public CircleRepo_Factory(Provider<Analytics> analyticsProvider,
      Provider<CircleService> circleServiceProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<GlivService> glivServiceProvider, Provider<EventRepo> eventRepoProvider,
      Provider<ImageService> imageServiceProvider, Provider<NoteRepo> noteRepoProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    // The assignments keep the providers without calling them. Any failure a provider raises
    // therefore surfaces at the first get(), not here.
    this.analyticsProvider = analyticsProvider;
    this.circleServiceProvider = circleServiceProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.glivServiceProvider = glivServiceProvider;
    this.eventRepoProvider = eventRepoProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.noteRepoProvider = noteRepoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CircleRepo get() {
    // Providers are called once each per call, left to right in field order: analytics, circle
    // service, database manager, Gliv service, event repo, image service, note repo, remote
    // config, user manager. Two get() calls make eighteen provider calls and return two distinct
    // CircleRepo objects. Whether those objects share dependencies depends only on what the
    // providers hand back.
    return newInstance(analyticsProvider.get(), circleServiceProvider.get(), dbManagerProvider.get(), glivServiceProvider.get(), eventRepoProvider.get(), imageServiceProvider.get(), noteRepoProvider.get(), remoteConfigProvider.get(), userManagerProvider.get());
  }

  /**
   * Does the same as calling the constructor and takes the same nine providers in the same order.
   */
  public static CircleRepo_Factory create(Provider<Analytics> analyticsProvider,
      Provider<CircleService> circleServiceProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<GlivService> glivServiceProvider, Provider<EventRepo> eventRepoProvider,
      Provider<ImageService> imageServiceProvider, Provider<NoteRepo> noteRepoProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserManager> userManagerProvider) {
    return new CircleRepo_Factory(analyticsProvider, circleServiceProvider, dbManagerProvider, glivServiceProvider, eventRepoProvider, imageServiceProvider, noteRepoProvider, remoteConfigProvider, userManagerProvider);
  }

  /**
   * Takes ready-made objects and bypasses the providers, so a caller can wire a CircleRepo by
   * hand. Arguments are passed positionally, so their order must match the CircleRepo constructor
   * exactly.
   */
  public static CircleRepo newInstance(Analytics analytics, CircleService circleService,
      DatabaseManager dbManager, GlivService glivService, EventRepo eventRepo,
      ImageService imageService, NoteRepo noteRepo, RemoteConfig remoteConfig,
      UserManager userManager) {
    return new CircleRepo(analytics, circleService, dbManager, glivService, eventRepo, imageService, noteRepo, remoteConfig, userManager);
  }
}
