/*
 * Declares the one method that injects members into an UpdatesFragment.
 */
package org.valnoria.gliv.ux.profile.update;

public interface UpdatesFragment_GeneratedInjector {
  void injectUpdatesFragment(UpdatesFragment updatesFragment);
}
