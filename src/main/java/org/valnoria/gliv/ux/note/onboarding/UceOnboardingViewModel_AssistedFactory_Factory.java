/*
 * Supplies UceOnboardingViewModel_AssistedFactory instances without needing any providers, so one
 * shared wrapper serves every caller of create.
 */
package org.valnoria.gliv.ux.note.onboarding;

import dagger.internal.Factory;

public final class UceOnboardingViewModel_AssistedFactory_Factory implements Factory<UceOnboardingViewModel_AssistedFactory> {
  @Override
  public UceOnboardingViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static UceOnboardingViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UceOnboardingViewModel_AssistedFactory newInstance() {
    return new UceOnboardingViewModel_AssistedFactory();
  }

  /**
   * Holds the shared instance in a nested class, so it is built on the first call to create; JVM
   * class initialization keeps it to a single instance even when several first calls overlap.
   */
  private static final class InstanceHolder {
    private static final UceOnboardingViewModel_AssistedFactory_Factory INSTANCE = new UceOnboardingViewModel_AssistedFactory_Factory();
  }
}
