package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the app-long CoroutineScope from CoroutinesModule each time get() is called.
 */
public final class CoroutinesModule_ProvidesAppScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesAppScope();
  }

  public static CoroutinesModule_ProvidesAppScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesAppScope() {
    // Throws on a null scope rather than handing null to consumers.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesAppScope());
  }

  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesAppScopeFactory INSTANCE = new CoroutinesModule_ProvidesAppScopeFactory();
  }
}
