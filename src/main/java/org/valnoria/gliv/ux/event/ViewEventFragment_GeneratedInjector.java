/*
 * Declares the one method through which a component injects dependencies into a ViewEventFragment.
 */
package org.valnoria.gliv.ux.event;

public interface ViewEventFragment_GeneratedInjector {
  void injectViewEventFragment(ViewEventFragment viewEventFragment);
}
