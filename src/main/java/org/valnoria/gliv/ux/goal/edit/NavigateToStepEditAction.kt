/*
 * Reads the shared Uuid state when invoked rather than when built, then navigates to StepEditRoute
 * with its uuid as goalId; a null anywhere in that chain, or a null navigator, means no
 * navigation.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute

private class NavigateToStepEditAction(
    private val state: MutableState<Uuid?>,
    private val navigator: Navigator?,
) : () -> Unit {
    override fun invoke() {
        state.value?.uuid?.let { goalId -> navigator?.navigateSafely(StepEditRoute(goalId = goalId)) }
    }
}
