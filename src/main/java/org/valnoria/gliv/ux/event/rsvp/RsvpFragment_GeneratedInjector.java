/*
 * A component implementing this interface injects the members of an RsvpFragment.
 */
package org.valnoria.gliv.ux.event.rsvp;

public interface RsvpFragment_GeneratedInjector {
  void injectRsvpFragment(RsvpFragment rsvpFragment);
}
