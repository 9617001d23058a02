/*
 * Declares a single method for injecting dependencies into an EventNavFragment instance.
 */
package org.valnoria.gliv.ux.event;

public interface EventNavFragment_GeneratedInjector {
  void injectEventNavFragment(EventNavFragment eventNavFragment);
}
