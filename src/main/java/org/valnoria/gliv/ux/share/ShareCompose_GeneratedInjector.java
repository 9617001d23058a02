/*
 * Declares the hook that injects dependencies into a ShareCompose instance.
 */
package org.valnoria.gliv.ux.share;

public interface ShareCompose_GeneratedInjector {
  void injectShareCompose(ShareCompose shareCompose);
}
