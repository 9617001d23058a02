/*
 * A stop-or-dispose result that calls the view model's onStop when the lifecycle stops or the
 * effect leaves composition.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

internal class DiscoverHomeStopOrDisposeResult(
    scope: LifecycleStartStopEffectScope,
    private val viewModel: DiscoverHomeViewModel,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        viewModel.onStop()
    }
}
