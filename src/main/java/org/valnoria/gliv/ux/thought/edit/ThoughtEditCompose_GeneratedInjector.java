/*
 * Declares the single hook that injects dependencies into a ThoughtEditCompose instance.
 */
package org.valnoria.gliv.ux.thought.edit;

public interface ThoughtEditCompose_GeneratedInjector {
  void injectThoughtEditCompose(ThoughtEditCompose thoughtEditCompose);
}
