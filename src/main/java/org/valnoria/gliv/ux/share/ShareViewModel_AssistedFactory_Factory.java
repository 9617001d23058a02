/*
 * Supplies ShareViewModel_AssistedFactory instances to the object graph without resolving any
 * dependency. The nine providers for CardApi, CircleApi, Context, DatabaseManager, NoteApi,
 * PhotoUtil, RemoteConfig, UserApi and UserManager are stored as given. get forwards the Provider
 * objects themselves to newInstance, which calls the assisted factory's constructor. Values are
 * fetched only later, when that factory's create builds a ShareViewModel, so a missing or failing
 * dependency shows up then rather than here.
 */
package org.valnoria.gliv.ux.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.db.base.DatabaseManager;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ShareViewModel_AssistedFactory_Factory implements Factory<ShareViewModel_AssistedFactory> {
  private final Provider<CardApi> cardApiProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The constructor, create, newInstance and the assisted factory's constructor all keep the nine
   * providers in one shared order. Every provider type differs, so a mismatched order in any one
   * list fails to compile rather than misrouting a dependency.
   */
  public ShareViewModel_AssistedFactory_Factory(Provider<CardApi> cardApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    this.cardApiProvider = cardApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.noteApiProvider = noteApiProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ShareViewModel_AssistedFactory get() {
    // A fresh assisted factory is built on every get call, and nothing here caches it.
    return newInstance(cardApiProvider, circleApiProvider, contextProvider, dbManagerProvider, noteApiProvider, photoUtilProvider, remoteConfigProvider, userApiProvider, userManagerProvider);
  }

  /**
   * This method is static, so the graph can build this factory from its providers without an
   * existing instance.
   */
  public static ShareViewModel_AssistedFactory_Factory create(Provider<CardApi> cardApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new ShareViewModel_AssistedFactory_Factory(cardApiProvider, circleApiProvider, contextProvider, dbManagerProvider, noteApiProvider, photoUtilProvider, remoteConfigProvider, userApiProvider, userManagerProvider);
  }

  /**
   * This method is also static, so callers can build the assisted factory directly from providers
   * they already hold, without calling get.
   */
  public static ShareViewModel_AssistedFactory newInstance(Provider<CardApi> cardApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new ShareViewModel_AssistedFactory(cardApiProvider, circleApiProvider, contextProvider, dbManagerProvider, noteApiProvider, photoUtilProvider, remoteConfigProvider, userApiProvider, userManagerProvider);
  }
}
