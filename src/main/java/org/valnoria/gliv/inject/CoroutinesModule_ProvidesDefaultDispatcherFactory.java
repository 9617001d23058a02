/*
 * Hands Dagger the default dispatcher that CoroutinesModule provides, through get() or the static
 * providesDefaultDispatcher. The factory holds no state, so one shared instance serves every
 * create() call.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the default dispatcher from CoroutinesModule each time get() is called.
 */
public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesDefaultDispatcher());
  }

  /**
   * The JVM initializes this nested holder, and so builds that instance, only on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesDefaultDispatcherFactory();
  }
}
