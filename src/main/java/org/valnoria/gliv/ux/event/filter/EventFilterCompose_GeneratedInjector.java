/*
 * A component implementing this interface injects the members of an EventFilterCompose.
 */
package org.valnoria.gliv.ux.event.filter;

public interface EventFilterCompose_GeneratedInjector {
  void injectEventFilterCompose(EventFilterCompose eventFilterCompose);
}
