/*
 * Supplies a CoroutineDispatcher by delegating to the CoroutinesModule singleton's
 * providesIODispatcher(). get() and the static method share that path, and create() always returns
 * the one shared factory.
 */
package org.valnoria.gliv.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesIODispatcherFactory implements Provider<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher();
  }

  public static CoroutinesModule_ProvidesIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIODispatcher() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesIODispatcher());
  }

  /**
   * The JVM builds INSTANCE on first use of this holder, lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesIODispatcherFactory INSTANCE = new CoroutinesModule_ProvidesIODispatcherFactory();
  }
}
