/*
 * Creates ExtraItemRepo instances for Dagger from four providers, including an Android Context.
 * get() pulls one value from each provider and builds a new repository through newInstance. create
 * is an alternative to the constructor.
 */
package org.valnoria.gliv.model.repo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.ws.firebase.UserService;

public final class ExtraItemRepo_Factory implements Factory<ExtraItemRepo> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserService> userServiceProvider;

  public ExtraItemRepo_Factory(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<UserService> userServiceProvider) {
    this.circleApiProvider = circleApiProvider;
    // The Context is taken from its provider at each get(), so each ExtraItemRepo receives
    // whichever Context the binding returns at that moment.
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ExtraItemRepo get() {
    // Four provider calls, in field order, then a new ExtraItemRepo on every call.
    return newInstance(circleApiProvider.get(), contextProvider.get(), userManagerProvider.get(), userServiceProvider.get());
  }

  public static ExtraItemRepo_Factory create(Provider<CircleApi> circleApiProvider,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<UserService> userServiceProvider) {
    return new ExtraItemRepo_Factory(circleApiProvider, contextProvider, userManagerProvider, userServiceProvider);
  }

  public static ExtraItemRepo newInstance(CircleApi circleApi, Context context,
      UserManager userManager, UserService userService) {
    // Positional call; argument order must match the ExtraItemRepo constructor.
    return new ExtraItemRepo(circleApi, context, userManager, userService);
  }
}
