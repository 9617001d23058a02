/*
 * Declares one method that injects dependencies into a given GoalDetailCompose instance.
 */
package org.valnoria.gliv.ux.goal.detail;

public interface GoalDetailCompose_GeneratedInjector {
  void injectGoalDetailCompose(GoalDetailCompose goalDetailCompose);
}
