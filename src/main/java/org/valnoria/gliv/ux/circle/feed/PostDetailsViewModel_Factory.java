/*
 * Supplies PostDetailsViewModel instances for dependency injection. The factory keeps five
 * providers. Each get() call pulls one value from every provider and passes them, in constructor
 * order, to newInstance, which calls the constructor, so every call returns a new view model.
 * Because newInstance and create are static, a view model or a factory can also be built directly
 * from plain values or providers.
 */
package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.notification.NotifyManager;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class PostDetailsViewModel_Factory implements Factory<PostDetailsViewModel> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public PostDetailsViewModel_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PostDetailsViewModel get() {
    // Java evaluates the arguments left to right, so circleApiProvider is asked first and
    // userManagerProvider last.
    return newInstance(circleApiProvider.get(), contextProvider.get(), dateFormatUtilProvider.get(), notifyManagerProvider.get(), userManagerProvider.get());
  }

  public static PostDetailsViewModel_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserManager> userManagerProvider) {
    return new PostDetailsViewModel_Factory(circleApiProvider, contextProvider, dateFormatUtilProvider, notifyManagerProvider, userManagerProvider);
  }

  /**
   * Builds the view model from ready values without touching any provider.
   */
  public static PostDetailsViewModel newInstance(CircleApi circleApi, Context context,
      DateFormatUtil dateFormatUtil, NotifyManager notifyManager, UserManager userManager) {
    return new PostDetailsViewModel(circleApi, context, dateFormatUtil, notifyManager, userManager);
  }
}
