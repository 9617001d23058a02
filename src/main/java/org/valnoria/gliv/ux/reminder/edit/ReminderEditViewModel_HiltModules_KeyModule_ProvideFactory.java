/*
 * Provides ReminderEditViewModel's KeyModule flag as a Dagger Factory<Boolean>. create() always
 * returns the one lazily held instance, and get() boxes the result of provide().
 */
package org.valnoria.gliv.ux.reminder.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the ReminderEditViewModel key flag, shared as one instance.
 */
public final class ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule.provide(), which returns true, so the boxed value passes the null
    // check.
    return Preconditions.checkNotNullFromProvides(ReminderEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
