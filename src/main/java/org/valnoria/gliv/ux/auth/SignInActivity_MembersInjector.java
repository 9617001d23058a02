/*
 * Injects a CircleApi and an AuthenticationManager into a SignInActivity that already exists.
 * injectMembers reads each provider once per call, CircleApi first, and assigns each value through
 * a public static setter. create and the constructor only store the providers.
 */
package org.valnoria.gliv.ux.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.CircleApi;
import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<CircleApi> circleApiProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  public SignInActivity_MembersInjector(Provider<CircleApi> circleApiProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.circleApiProvider = circleApiProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<CircleApi> circleApiProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new SignInActivity_MembersInjector(circleApiProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectCircleApi(instance, circleApiProvider.get());
    // The setters write straight into the activity's fields with no null check, so a provider that
    // returns null leaves that field null.
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectCircleApi(SignInActivity instance, CircleApi circleApi) {
    instance.circleApi = circleApi;
  }

  public static void injectAuthManager(SignInActivity instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }
}
