/*
 * Builds PostDetailsViewModel instances from five providers held since construction; create
 * resolves each provider and passes the values to the view model's constructor.
 */
package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.notification.NotifyManager;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class PostDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<PostDetailsViewModel> {
  private final Provider<CircleApi> circleApi;

  private final Provider<Context> context;

  private final Provider<DateFormatUtil> dateFormatUtil;

  private final Provider<NotifyManager> notifyManager;

  /**
   * UserManager here is the type from org.valnoria.gliv.model.repository, not the
   * org.valnoria.gliv.mgr type used by the feed and family view model factories.
   */
  private final Provider<UserManager> userManager;

  @Inject
  PostDetailsViewModel_AssistedFactory(Provider<CircleApi> circleApi, Provider<Context> context,
      Provider<DateFormatUtil> dateFormatUtil, Provider<NotifyManager> notifyManager,
      Provider<UserManager> userManager) {
    this.circleApi = circleApi;
    this.context = context;
    this.dateFormatUtil = dateFormatUtil;
    this.notifyManager = notifyManager;
    this.userManager = userManager;
  }

  @Override
  public PostDetailsViewModel create(SavedStateHandle handle) {
    // Unlike the CircleFeed and ReportContent factories, this one does not forward the handle
    // argument, so the view model receives no SavedStateHandle from it.
    return new PostDetailsViewModel(circleApi.get(), context.get(), dateFormatUtil.get(), notifyManager.get(), userManager.get());
  }
}
