/*
 * Serves as the body of a Compose DisposableEffect: nothing runs on entry, and reset is called on
 * the detail view model's contextHolder when the effect leaves composition or restarts.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailViewModel

internal class ThoughtDetailEffect(
    private val viewModel: ThoughtDetailViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose { viewModel.contextHolder.reset() }
    }
}
