/*
 * Effect result whose dispose clears the view model's context holder, reversing the context that
 * CircleListContextSetup stores there.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.DisposableEffectResult
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

// Reset context when leaving circle flow
internal class CircleListContextReset(private val viewModel: CirclesBaseViewModel) : DisposableEffectResult {
    override fun dispose() = viewModel.contextHolder.reset()
}
