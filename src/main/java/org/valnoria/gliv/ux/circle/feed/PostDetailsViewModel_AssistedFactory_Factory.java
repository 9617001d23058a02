/*
 * Supplies PostDetailsViewModel_AssistedFactory objects to the dependency graph by holding five
 * providers and passing them, unresolved, to the assisted factory's constructor. get delegates to
 * the static newInstance, so both routes build the factory the same way, and the static create
 * builds this holder; no provider's get is called here.
 */
package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.notification.NotifyManager;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class PostDetailsViewModel_AssistedFactory_Factory implements Factory<PostDetailsViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NotifyManager> notifyManagerProvider;

  /**
   * Typed to the UserManager in org.valnoria.gliv.model.repository to match the assisted factory;
   * a provider of the other UserManager type would not be accepted.
   */
  private final Provider<UserManager> userManagerProvider;

  public PostDetailsViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PostDetailsViewModel_AssistedFactory get() {
    return newInstance(circleApiProvider, contextProvider, dateFormatUtilProvider, notifyManagerProvider, userManagerProvider);
  }

  /**
   * Takes the providers in constructor order and stores them without checks, so a null provider
   * surfaces only when the assisted factory calls get on it.
   */
  public static PostDetailsViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserManager> userManagerProvider) {
    return new PostDetailsViewModel_AssistedFactory_Factory(circleApiProvider, contextProvider, dateFormatUtilProvider, notifyManagerProvider, userManagerProvider);
  }

  /**
   * Argument order must match the assisted factory constructor: circleApi, context,
   * dateFormatUtil, notifyManager, userManager.
   */
  public static PostDetailsViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NotifyManager> notifyManagerProvider, Provider<UserManager> userManagerProvider) {
    return new PostDetailsViewModel_AssistedFactory(circleApiProvider, contextProvider, dateFormatUtilProvider, notifyManagerProvider, userManagerProvider);
  }
}
