package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the user-agent String that AuthModule hands to the OAuth configuration.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideUserAgentFactory implements Factory<String> {
  private final AuthModule module;

  public AuthModule_ProvideUserAgentFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideUserAgent(module);
  }

  public static AuthModule_ProvideUserAgentFactory create(AuthModule module) {
    return new AuthModule_ProvideUserAgentFactory(module);
  }

  public static String provideUserAgent(AuthModule instance) {
    // A null from the module throws here instead of reaching the OAuth configuration.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent());
  }
}
