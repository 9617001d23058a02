package org.valnoria.gliv.ux.discover.home

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

internal class DiscoverHomeStopOrDisposeResult(
    scope: LifecycleStartStopEffectScope,
    private val viewModel: DiscoverHomeViewModel,
) : LifecycleStopOrDisposeEffectResult {
    /**
     * Order matters: the tab is written before the handle is set to null, since a cleared handle
     * could no longer store it.
     */
    override fun runStopOrDisposeEffect() {
        with(viewModel) {
            rememberScroll()
            // Persist the selected tab before releasing the saved state handle
            savedStateHandleFlow.value?.set("lastSelectedTabKey", _selectedTabFlow.value)
            savedStateHandleFlow.value = null
        }
    }
}
