/*
 * A component implementing this interface injects the members of an EventsCompose.
 */
package org.valnoria.gliv.ux.event.upcoming;

public interface EventsCompose_GeneratedInjector {
  void injectEventsCompose(EventsCompose eventsCompose);
}
