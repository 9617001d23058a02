/*
 * Declares the one method through which a component injects dependencies into GoalsCompose.
 */
package org.valnoria.gliv.ux.goal.list;

public interface GoalsCompose_GeneratedInjector {
  void injectGoalsCompose(GoalsCompose goalsCompose);
}
