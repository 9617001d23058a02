/*
 * Declares the hook that injects dependencies into a SelectCirclesCompose instance.
 */
package org.valnoria.gliv.ux.share;

public interface SelectCirclesCompose_GeneratedInjector {
  void injectSelectCirclesCompose(SelectCirclesCompose selectCirclesCompose);
}
