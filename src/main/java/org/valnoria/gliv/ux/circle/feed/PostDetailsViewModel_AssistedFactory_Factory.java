package org.valnoria.gliv.ux.circle.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;

/**
 * Dagger factory for the PostDetailsViewModel assisted factory; Providers pass through unresolved.
 */
public final class PostDetailsViewModel_AssistedFactory_Factory implements Factory<PostDetailsViewModel_AssistedFactory> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public PostDetailsViewModel_AssistedFactory_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Returns a new assisted factory on every call.
   */
  @Override
  public PostDetailsViewModel_AssistedFactory get() {
    return newInstance(circleApiProvider, contextProvider, userManagerProvider);
  }

  /**
   * Static wiring entry used by the component.
   */
  public static PostDetailsViewModel_AssistedFactory_Factory create(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new PostDetailsViewModel_AssistedFactory_Factory(circleApiProvider, contextProvider, userManagerProvider);
  }

  /**
   * Argument order must match the assisted factory constructor: circleApi, context, userManager.
   */
  public static PostDetailsViewModel_AssistedFactory newInstance(
      Provider<CircleApi> circleApiProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new PostDetailsViewModel_AssistedFactory(circleApiProvider, contextProvider, userManagerProvider);
  }
}
