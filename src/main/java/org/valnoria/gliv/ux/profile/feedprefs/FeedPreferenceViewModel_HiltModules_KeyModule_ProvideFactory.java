/*
 * Supplies the Boolean key flag from FeedPreferenceViewModel's KeyModule.provide through one
 * factory object, which create returns.
 */
package org.valnoria.gliv.ux.profile.feedprefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key flag, shared as one instance.
 */
public final class FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Dagger's not-null check for provided values runs before the result is unboxed.
    return Preconditions.checkNotNullFromProvides(FeedPreferenceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create touches InstanceHolder, and class initialization ensures there
     * is only one.
     */
    private static final FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
