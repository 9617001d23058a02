/*
 * Declares one method that injects dependencies into a given GoalEditCompose instance.
 */
package org.valnoria.gliv.ux.goal.edit;

public interface GoalEditCompose_GeneratedInjector {
  void injectGoalEditCompose(GoalEditCompose goalEditCompose);
}
