/*
 * Declares the one method that injects members into a StepDetailCompose.
 */
package org.valnoria.gliv.ux.goal.step.detail;

public interface StepDetailCompose_GeneratedInjector {
  void injectStepDetailCompose(StepDetailCompose stepDetailCompose);
}
