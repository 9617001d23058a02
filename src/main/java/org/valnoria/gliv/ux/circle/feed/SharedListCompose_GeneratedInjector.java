/*
 * Declares the one method a component calls to inject a SharedListCompose.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface SharedListCompose_GeneratedInjector {
  void injectSharedListCompose(SharedListCompose sharedListCompose);
}
