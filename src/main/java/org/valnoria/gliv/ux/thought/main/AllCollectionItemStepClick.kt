/*
 * Click handler that opens the step detail screen for a step and goal id pair.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute

class AllCollectionItemStepClick(
    private val navigator: Navigator?,
) : (Uuid, Uuid) -> Unit {
    override fun invoke(stepId: Uuid, goalId: Uuid) {
        // A null navigator makes the click do nothing.
        navigator?.navigateSafely(StepDetailRoute(stepId.uuid, goalId.uuid))
    }
}
