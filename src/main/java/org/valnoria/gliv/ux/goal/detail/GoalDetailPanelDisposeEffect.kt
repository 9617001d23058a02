/*
 * DisposableEffect body for the goal detail panel that starts the state and returns its disposal
 * handle.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class GoalDetailPanelDisposeEffect(private val state: GoalDetailState): (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        // onStart runs before the result is built, so starting always precedes the later disposal.
        state.onStart()
        return GoalDetailPanelOnDispose(state)
    }
}
