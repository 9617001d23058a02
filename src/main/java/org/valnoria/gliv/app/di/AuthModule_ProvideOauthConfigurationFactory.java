/*
 * Supplies the OauthConfiguration by calling AuthModule.provideOauthConfiguration with no
 * arguments. The module instance given to create is the only state.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.ldsaccount.okta.config.OauthConfiguration;

public final class AuthModule_ProvideOauthConfigurationFactory implements Factory<OauthConfiguration> {
  private final AuthModule module;

  public AuthModule_ProvideOauthConfigurationFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public OauthConfiguration get() {
    // No caching happens here, so each get() calls the module method again.
    return provideOauthConfiguration(module);
  }

  public static AuthModule_ProvideOauthConfigurationFactory create(AuthModule module) {
    return new AuthModule_ProvideOauthConfigurationFactory(module);
  }

  public static OauthConfiguration provideOauthConfiguration(AuthModule instance) {
    // A null configuration triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOauthConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
