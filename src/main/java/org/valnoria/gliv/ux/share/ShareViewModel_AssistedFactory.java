/*
 * Builds a ShareViewModel on demand from nine providers. The injected constructor only stores the
 * Provider objects. create calls get on each of them once per view model and passes the results to
 * the ShareViewModel constructor. Fields and constructor parameters are kept in alphabetical order
 * of their names, and the arguments to ShareViewModel follow that same order.
 */
package org.valnoria.gliv.ux.share;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CardApi;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.model.api.UserApi;
import org.valnoria.gliv.model.config.RemoteConfig;
import org.valnoria.gliv.model.db.base.DatabaseManager;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class ShareViewModel_AssistedFactory implements ViewModelAssistedFactory<ShareViewModel> {
  private final Provider<CardApi> cardApi;

  private final Provider<CircleApi> circleApi;

  private final Provider<Context> context;

  private final Provider<DatabaseManager> dbManager;

  private final Provider<NoteApi> noteApi;

  private final Provider<PhotoUtil> photoUtil;

  private final Provider<RemoteConfig> remoteConfig;

  private final Provider<UserApi> userApi;

  private final Provider<UserManager> userManager;

  /**
   * This constructor is package-private, so it is reached through injection or through
   * ShareViewModel_AssistedFactory_Factory.newInstance in this package.
   */
  @Inject
  ShareViewModel_AssistedFactory(Provider<CardApi> cardApi, Provider<CircleApi> circleApi,
      Provider<Context> context, Provider<DatabaseManager> dbManager, Provider<NoteApi> noteApi,
      Provider<PhotoUtil> photoUtil, Provider<RemoteConfig> remoteConfig, Provider<UserApi> userApi,
      Provider<UserManager> userManager) {
    this.cardApi = cardApi;
    this.circleApi = circleApi;
    this.context = context;
    this.dbManager = dbManager;
    this.noteApi = noteApi;
    this.photoUtil = photoUtil;
    this.remoteConfig = remoteConfig;
    this.userApi = userApi;
    this.userManager = userManager;
  }

  @Override
  public ShareViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on, so the view model gets no saved state from this
    // factory.
    return new ShareViewModel(cardApi.get(), circleApi.get(), context.get(), dbManager.get(), noteApi.get(), photoUtil.get(), remoteConfig.get(), userApi.get(), userManager.get());
  }
}
