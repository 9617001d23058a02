/*
 * Supplies ReportedContentViewModel's Boolean key flag from KeyModule.provide() via a single
 * factory object.
 */
package org.valnoria.gliv.ux.circle.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless singleton factory for the key flag.
 */
public final class ReportedContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportedContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one object for every call, built when InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // KeyModule.provide() yields true, so the non-null check passes and true is returned.
    return Preconditions.checkNotNullFromProvides(ReportedContentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportedContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportedContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
