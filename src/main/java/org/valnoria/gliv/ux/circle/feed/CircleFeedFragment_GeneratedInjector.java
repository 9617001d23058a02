/*
 * Declares the hook a component implements to fill a CircleFeedFragment's injected members.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface CircleFeedFragment_GeneratedInjector {
  void injectCircleFeedFragment(CircleFeedFragment circleFeedFragment);
}
