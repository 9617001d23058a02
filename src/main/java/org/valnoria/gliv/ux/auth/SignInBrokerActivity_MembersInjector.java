/*
 * Injects a CircleApi and a UserManager into a SignInBrokerActivity that already exists. Each
 * injectMembers call asks both providers again, CircleApi before UserManager, and stores the
 * results through public static setters. Those setters can also be called to set one field alone.
 * create and the constructor just keep the providers.
 */
package org.valnoria.gliv.ux.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.gliv.model.repository.UserManager;

public final class SignInBrokerActivity_MembersInjector implements MembersInjector<SignInBrokerActivity> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<UserManager> userManagerProvider;

  public SignInBrokerActivity_MembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<UserManager> userManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SignInBrokerActivity> create(Provider<CircleApi> circleApiProvider,
      Provider<UserManager> userManagerProvider) {
    return new SignInBrokerActivity_MembersInjector(circleApiProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SignInBrokerActivity instance) {
    injectCircleApi(instance, circleApiProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectCircleApi(SignInBrokerActivity instance, CircleApi circleApi) {
    // This is a direct field write, so circleApi must be visible from this package, and no null
    // check is made on the value.
    instance.circleApi = circleApi;
  }

  public static void injectUserManager(SignInBrokerActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
