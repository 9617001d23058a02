/*
 * Declares one method that takes a CircleCompose whose members are to be injected.
 */
package org.valnoria.gliv.ux.circle.detail;

public interface CircleCompose_GeneratedInjector {
  void injectCircleCompose(CircleCompose circleCompose);
}
