/*
 * Declares one method that injects dependencies into a given CirclesFragment.
 */
package org.valnoria.gliv.ux.circle;

public interface CirclesFragment_GeneratedInjector {
  void injectCirclesFragment(CirclesFragment circlesFragment);
}
