/*
 * Declares one method that takes a CircleFeedCompose whose members are to be injected.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface CircleFeedCompose_GeneratedInjector {
  void injectCircleFeedCompose(CircleFeedCompose circleFeedCompose);
}
