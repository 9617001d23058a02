/*
 * Creates an AuthenticationManager from two inputs, the Application and an OauthConfiguration.
 * Each is fetched from its own provider on every get() call, and both are passed to
 * AuthModule.provideAuthenticationManager. OauthConfiguration is the type returned by the
 * AuthModule configuration factory in this document, so that binding is an upstream input here.
 */
package org.valnoria.gliv.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldsaccount.okta.config.OauthConfiguration;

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

  @Override
  public AuthenticationManager get() {
    // The Application provider is called before the OauthConfiguration provider, following the
    // argument order of the module method.
    return provideAuthenticationManager(module, applicationProvider.get(), oauthConfigurationProvider.get());
  }

  public static AuthModule_ProvideAuthenticationManagerFactory create(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<OauthConfiguration> oauthConfigurationProvider) {
    return new AuthModule_ProvideAuthenticationManagerFactory(module, applicationProvider, oauthConfigurationProvider);
  }

  public static AuthenticationManager provideAuthenticationManager(AuthModule instance,
      Application application, OauthConfiguration oauthConfiguration) {
    // Null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationManager(application, oauthConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
