/*
 * Declares the single hook that injects dependencies into a ThoughtEditCompose-style screen
 * object, here ThoughtDetailCompose.
 */
package org.valnoria.gliv.ux.thought.detail;

public interface ThoughtDetailCompose_GeneratedInjector {
  void injectThoughtDetailCompose(ThoughtDetailCompose thoughtDetailCompose);
}
