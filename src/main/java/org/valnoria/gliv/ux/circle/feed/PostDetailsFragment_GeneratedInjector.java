/*
 * Declares one method that takes a PostDetailsFragment whose members are to be injected.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface PostDetailsFragment_GeneratedInjector {
  void injectPostDetailsFragment(PostDetailsFragment postDetailsFragment);
}
