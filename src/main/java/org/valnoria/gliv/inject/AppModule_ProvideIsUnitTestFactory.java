/*
 * Supplies the module's unit-test flag as a Boolean; the module method takes no arguments.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideIsUnitTestFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideIsUnitTestFactory(AppModule module) {
    this.module = module;
  }

  // Autoboxes the primitive result to match Factory<Boolean>.
  @Override
  public Boolean get() {
    return provideIsUnitTest(module);
  }

  public static AppModule_ProvideIsUnitTestFactory create(AppModule module) {
    return new AppModule_ProvideIsUnitTestFactory(module);
  }

  // Returns a primitive boolean, so, unlike the methods that return objects, it needs no null
  // check.
  public static boolean provideIsUnitTest(AppModule instance) {
    return instance.provideIsUnitTest();
  }
}
