/*
 * Declares the hook through which SettingsFragment receives its injected dependencies.
 */
package org.valnoria.gliv.ux.profile;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
