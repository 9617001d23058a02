/*
 * Supplies the true flag from ReminderDetailViewModel's KeyModule to Dagger as a Boolean through
 * one shared factory instance.
 */
package org.valnoria.gliv.ux.reminder.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the ReminderDetailViewModel key flag, shared as one instance.
 */
public final class ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The boolean is boxed for the null check, which it passes.
    return Preconditions.checkNotNullFromProvides(ReminderDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class on the first create() call and does so only once, even
     * with concurrent callers.
     */
    private static final ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
