package org.valnoria.gliv.ux.profile.feedprefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key string, shared as one instance.
 */
public final class FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the lazily created single instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, instead of passing null into the set.
    return Preconditions.checkNotNullFromProvides(FeedPreferenceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
