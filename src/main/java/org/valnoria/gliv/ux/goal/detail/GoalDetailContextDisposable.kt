/*
 * Resets the view model's context holder when the owning DisposableEffect is disposed.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.DisposableEffectResult

internal class GoalDetailContextDisposable(
    private val model: GoalDetailViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        model.contextHolder.reset()
    }
}
