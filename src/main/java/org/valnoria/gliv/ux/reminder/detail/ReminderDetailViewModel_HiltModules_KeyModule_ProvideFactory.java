package org.valnoria.gliv.ux.reminder.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the ReminderDetailViewModel key string, shared as one instance.
 */
public final class ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder-class idiom gives a lazily created single instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null instead of passing null into the set.
    return Preconditions.checkNotNullFromProvides(ReminderDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
