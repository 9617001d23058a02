/*
 * Declares the one method that injects members into a StepEditCompose.
 */
package org.valnoria.gliv.ux.goal.step.edit;

public interface StepEditCompose_GeneratedInjector {
  void injectStepEditCompose(StepEditCompose stepEditCompose);
}
