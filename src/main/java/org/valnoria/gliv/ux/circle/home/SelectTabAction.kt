/*
 * Switches the selected tab by copying the shared panel state, so its other fields keep their
 * current values.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.circle.list.CircleTab

internal class SelectTabAction(private val state: MutableState<CirclePanelsState>) : (CircleTab) -> Unit {
    override fun invoke(tab: CircleTab) {
        state.value = state.value.copy(
            selectedTab = tab,
        )
    }
}
