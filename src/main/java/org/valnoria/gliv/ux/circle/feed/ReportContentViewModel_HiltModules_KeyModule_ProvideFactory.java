package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless singleton factory for this view model's key string.
 */
public final class ReportContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the provided key is null, so a null never reaches the set.
    return Preconditions.checkNotNullFromProvides(ReportContentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy, thread-safe singleton that relies on class initialization.
   */
  private static final class InstanceHolder {
    private static final ReportContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
