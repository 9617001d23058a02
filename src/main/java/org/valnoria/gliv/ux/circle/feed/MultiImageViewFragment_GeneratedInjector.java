/*
 * Declares one method that takes a MultiImageViewFragment whose members are to be injected.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface MultiImageViewFragment_GeneratedInjector {
  void injectMultiImageViewFragment(MultiImageViewFragment multiImageViewFragment);
}
