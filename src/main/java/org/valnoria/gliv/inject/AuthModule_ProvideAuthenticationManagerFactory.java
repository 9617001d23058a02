/*
 * Produces the AuthenticationManager from two inputs, the Application and an OauthConfiguration,
 * each drawn from its own provider and passed to the module's provideAuthenticationManager. The
 * OauthConfiguration comes from a provider of the type that the OauthConfiguration factory
 * produces.
 */
package org.valnoria.gliv.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldsaccount.okta.config.OauthConfiguration;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OauthConfiguration> oauthConfigurationProvider;

  public AuthModule_ProvideAuthenticationManagerFactory(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<OauthConfiguration> oauthConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.oauthConfigurationProvider = oauthConfigurationProvider;
  }

  // Java evaluates arguments left to right, so on each call the Application is resolved before the
  // OauthConfiguration; neither value is kept afterwards.
  @Override
  public AuthenticationManager get() {
    return provideAuthenticationManager(module, applicationProvider.get(), oauthConfigurationProvider.get());
  }

  // Takes the same three arguments in the same order as the constructor; the two providers have
  // different type arguments, so swapping them does not compile.
  public static AuthModule_ProvideAuthenticationManagerFactory create(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<OauthConfiguration> oauthConfigurationProvider) {
    return new AuthModule_ProvideAuthenticationManagerFactory(module, applicationProvider, oauthConfigurationProvider);
  }

  // A null from the module raises a NullPointerException here, before any consumer sees it.
  public static AuthenticationManager provideAuthenticationManager(AuthModule instance,
      Application application, OauthConfiguration oauthConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationManager(application, oauthConfiguration));
  }
}
