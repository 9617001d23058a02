/*
 * Declares the single hook that injects dependencies into a ThoughtsCompose instance.
 */
package org.valnoria.gliv.ux.thought.home;

public interface ThoughtsCompose_GeneratedInjector {
  void injectThoughtsCompose(ThoughtsCompose thoughtsCompose);
}
