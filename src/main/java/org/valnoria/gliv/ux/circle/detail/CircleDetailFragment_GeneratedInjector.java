/*
 * Declares one method that injects dependencies into a given CircleDetailFragment.
 */
package org.valnoria.gliv.ux.circle.detail;

public interface CircleDetailFragment_GeneratedInjector {
  void injectCircleDetailFragment(CircleDetailFragment circleDetailFragment);
}
