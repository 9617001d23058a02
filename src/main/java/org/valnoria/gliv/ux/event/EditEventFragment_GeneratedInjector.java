/*
 * Declares the one method through which a component injects dependencies into an
 * EditEventFragment.
 */
package org.valnoria.gliv.ux.event;

public interface EditEventFragment_GeneratedInjector {
  void injectEditEventFragment(EditEventFragment editEventFragment);
}
