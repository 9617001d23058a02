/*
 * Declares the one method through which a component injects dependencies into an
 * EventLinkFragment.
 */
package org.valnoria.gliv.ux.event;

public interface EventLinkFragment_GeneratedInjector {
  void injectEventLinkFragment(EventLinkFragment eventLinkFragment);
}
