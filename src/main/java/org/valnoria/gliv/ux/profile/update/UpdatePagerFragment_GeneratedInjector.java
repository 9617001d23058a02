/*
 * Declares the one method that injects members into an UpdatePagerFragment.
 */
package org.valnoria.gliv.ux.profile.update;

public interface UpdatePagerFragment_GeneratedInjector {
  void injectUpdatePagerFragment(UpdatePagerFragment updatePagerFragment);
}
