/*
 * Declares one method that injects dependencies into a given GoalHomeCompose instance.
 */
package org.valnoria.gliv.ux.goal.home;

public interface GoalHomeCompose_GeneratedInjector {
  void injectGoalHomeCompose(GoalHomeCompose goalHomeCompose);
}
