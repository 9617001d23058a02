package org.valnoria.gliv.ux.reminder.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the ReminderEditViewModel key string, shared as one instance.
 */
public final class ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast on a null result from the provides method.
    return Preconditions.checkNotNullFromProvides(ReminderEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
