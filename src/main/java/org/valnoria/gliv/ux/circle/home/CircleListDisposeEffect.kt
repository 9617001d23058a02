/*
 * Has the lambda shape a DisposableEffect body takes; each call ignores the scope and returns a
 * CircleListContextReset, so disposal resets the view model's context holder.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

// Reset context when leaving circle flow
internal class CircleListDisposeEffect(private val viewModel: CirclesBaseViewModel) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableScope: DisposableEffectScope) = CircleListContextReset(viewModel)
}
