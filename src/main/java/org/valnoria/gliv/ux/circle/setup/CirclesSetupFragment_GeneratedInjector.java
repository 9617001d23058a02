/*
 * Declares one void method that takes the CirclesSetupFragment to inject.
 */
package org.valnoria.gliv.ux.circle.setup;

public interface CirclesSetupFragment_GeneratedInjector {
  void injectCirclesSetupFragment(CirclesSetupFragment circlesSetupFragment);
}
