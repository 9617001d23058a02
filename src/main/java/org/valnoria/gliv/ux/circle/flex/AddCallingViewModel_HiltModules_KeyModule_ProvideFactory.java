package org.valnoria.gliv.ux.circle.flex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model key string; stateless, so one shared instance serves every caller.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class AddCallingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCallingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the provides method ever yields null, since a null key cannot go into the set.
    return Preconditions.checkNotNullFromProvides(AddCallingViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the single instance is created lazily and thread-safely the first time create()
  // is called.
  private static final class InstanceHolder {
    private static final AddCallingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCallingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
