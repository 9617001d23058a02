/*
 * Layout-size callback that stores each reported IntSize in shared mutable state, so composables
 * reading that state can react.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class GoalQuadrantsSizeHandler(
    private val state: MutableState<IntSize?>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        state.value = size
    }
}
