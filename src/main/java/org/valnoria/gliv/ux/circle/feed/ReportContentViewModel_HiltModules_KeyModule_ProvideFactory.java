/*
 * Supplies ReportContentViewModel's Boolean key flag from KeyModule.provide() through one factory
 * object.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless singleton factory for this view model's key flag.
 */
public final class ReportContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, created when InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The wrapped method returns true, so the check always passes and the result is true.
    return Preconditions.checkNotNullFromProvides(ReportContentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
