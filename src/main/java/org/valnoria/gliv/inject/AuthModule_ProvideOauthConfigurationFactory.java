/*
 * Creates the OauthConfiguration by passing a String from userAgentProvider to the module's
 * provideOauthConfiguration as its user agent; the AuthenticationManager factory takes this type
 * as one of its inputs.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.config.OauthConfiguration;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideOauthConfigurationFactory implements Factory<OauthConfiguration> {
  private final AuthModule module;

  // Supplies the userAgent argument and is read anew on every get() call.
  private final Provider<String> userAgentProvider;

  public AuthModule_ProvideOauthConfigurationFactory(AuthModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public OauthConfiguration get() {
    return provideOauthConfiguration(module, userAgentProvider.get());
  }

  public static AuthModule_ProvideOauthConfigurationFactory create(AuthModule module,
      Provider<String> userAgentProvider) {
    return new AuthModule_ProvideOauthConfigurationFactory(module, userAgentProvider);
  }

  // Rejects a null OauthConfiguration from the module with a NullPointerException.
  public static OauthConfiguration provideOauthConfiguration(AuthModule instance,
      String userAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideOauthConfiguration(userAgent));
  }
}
