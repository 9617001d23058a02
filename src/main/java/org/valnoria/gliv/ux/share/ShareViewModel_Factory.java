/*
 * Creates ShareViewModel instances from nine dependency providers. get reads each provider once
 * and forwards the values to newInstance, which calls the view model constructor with the
 * arguments in the same order as the fields. create wraps the providers without reading them, so
 * no dependency is obtained until get is called.
 */
package org.valnoria.gliv.ux.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.EventApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<CardApi> cardApiProvider;

  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<NoteApi> noteApiProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Stores the providers only and resolves or validates nothing here, so a null provider surfaces
   * as a NullPointerException on the first get.
   */
  public ShareViewModel_Factory(Provider<CardApi> cardApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<EventApi> eventApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    this.cardApiProvider = cardApiProvider;
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.eventApiProvider = eventApiProvider;
    this.noteApiProvider = noteApiProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userApiProvider = userApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ShareViewModel get() {
    // No instance is cached, so each call yields a new ShareViewModel, and the providers decide
    // whether the dependencies it receives are shared or new.
    return newInstance(cardApiProvider.get(), circleApiProvider.get(), contextProvider.get(), eventApiProvider.get(), noteApiProvider.get(), photoUtilProvider.get(), remoteConfigProvider.get(), userApiProvider.get(), userManagerProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<CardApi> cardApiProvider,
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<EventApi> eventApiProvider, Provider<NoteApi> noteApiProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserApi> userApiProvider, Provider<UserManager> userManagerProvider) {
    return new ShareViewModel_Factory(cardApiProvider, circleApiProvider, contextProvider, eventApiProvider, noteApiProvider, photoUtilProvider, remoteConfigProvider, userApiProvider, userManagerProvider);
  }

  /**
   * Lets code that already holds the nine values build the view model directly, without going
   * through providers.
   */
  public static ShareViewModel newInstance(CardApi cardApi, CircleApi circleApi, Context context,
      EventApi eventApi, NoteApi noteApi, PhotoUtil photoUtil, RemoteConfig remoteConfig,
      UserApi userApi, UserManager userManager) {
    return new ShareViewModel(cardApi, circleApi, context, eventApi, noteApi, photoUtil, remoteConfig, userApi, userManager);
  }
}
