/*
 * DisposableEffect body that does no work on entry and only returns a GoalDetailScreenOnDispose
 * bound to the view model, for use when the effect is disposed.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class GoalDetailScreenDisposeEffect(
    private val model: GoalDetailViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        return GoalDetailScreenOnDispose(model)
    }
}
