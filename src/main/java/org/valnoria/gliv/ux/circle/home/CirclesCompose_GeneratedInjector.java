/*
 * Declares the one method that fills the injected members of a CirclesCompose instance.
 */
package org.valnoria.gliv.ux.circle.home;

public interface CirclesCompose_GeneratedInjector {
  void injectCirclesCompose(CirclesCompose circlesCompose);
}
