/*
 * Exposes the flag from AppModule.provideIsUnitTest as a Boolean binding, using only the module.
 */
package org.valnoria.gliv.app.di;

import dagger.internal.Factory;

public final class AppModule_ProvideIsUnitTestFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideIsUnitTestFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed to Boolean here; no null check is needed because a primitive
    // cannot be null.
    return provideIsUnitTest(module);
  }

  public static AppModule_ProvideIsUnitTestFactory create(AppModule module) {
    return new AppModule_ProvideIsUnitTestFactory(module);
  }

  public static boolean provideIsUnitTest(AppModule instance) {
    return instance.provideIsUnitTest();
  }
}
