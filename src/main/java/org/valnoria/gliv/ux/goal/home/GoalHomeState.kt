package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.goal.detail.GoalDetailState
import org.valnoria.gliv.ux.goal.list.GoalListState
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailState
import org.valnoria.gliv.ux.goal.step.detail.StepDetailState

data class GoalHomeState(
    val goalDetailState: GoalDetailState?,
    val goalListState: GoalListState,
    val isSmall: Boolean,
    val panelsState: MutableState<GoalPanelsState>,
    val reflectionDetailState: ReflectionDetailState?,
    val stepDetailState: StepDetailState?,
) {
    var state: GoalPanelsState
        get() = panelsState.value
        set(value) {
            panelsState.value = value
        }

    fun changeFocus(goalId: Uuid?, reflectionId: Uuid? = null, stepId: Uuid? = null) {
        // Omitted step and reflection IDs reset to null, closing any panel open for the previous
        // goal.
        state = state.copy(goalId = goalId, stepId = stepId, reflectionId = reflectionId)
    }

    fun isFocused(): Boolean =
        state.reflectionId != null || state.stepId != null || state.goalId != null

    // Closes the innermost open panel; falls back to the upcoming goals list
    fun onBack() {
        // Reads the current state once so every branch tests the same snapshot.
        val state = state
        this.state = when {
            // A reflection or step panel is dropped only when a goal is open or the layout is
            // small; otherwise back resets to the upcoming list.
            state.reflectionId != null && (state.goalId != null || isSmall) -> {
                state.copy(reflectionId = null)
            }
            state.stepId != null && (state.goalId != null || isSmall) -> {
                state.copy(stepId = null)
            }
            // On large layouts the goal panel stays open beside the list, so only small layouts
            // close it alone.
            state.goalId != null && isSmall -> {
                state.copy(goalId = null)
            }
            else -> {
                GoalPanelsState(null, null, GoalsList.Upcoming, null, null)
            }
        }
    }
}
