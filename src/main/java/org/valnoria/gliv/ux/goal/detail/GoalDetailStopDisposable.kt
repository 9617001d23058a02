/*
 * Calls the state's onStop handler when the owning DisposableEffect is disposed.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.DisposableEffectResult

internal class GoalDetailStopDisposable(
    private val state: GoalDetailState,
) : DisposableEffectResult {
    override fun dispose() {
        state.onStop()
    }
}
