/*
 * A component implementing this interface injects the members of an EventLocationFragment.
 */
package org.valnoria.gliv.ux.event.location;

public interface EventLocationFragment_GeneratedInjector {
  void injectEventLocationFragment(EventLocationFragment eventLocationFragment);
}
