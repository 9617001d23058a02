/*
 * Declares the hook through which an UceOnboardingFragment receives its injected members.
 */
package org.valnoria.gliv.ux.note.onboarding;

public interface UceOnboardingFragment_GeneratedInjector {
  void injectUceOnboardingFragment(UceOnboardingFragment uceOnboardingFragment);
}
