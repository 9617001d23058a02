/*
 * Declares the one method that injects members into a StartFragment.
 */
package org.valnoria.gliv.ux.nav;

public interface StartFragment_GeneratedInjector {
  void injectStartFragment(StartFragment startFragment);
}
