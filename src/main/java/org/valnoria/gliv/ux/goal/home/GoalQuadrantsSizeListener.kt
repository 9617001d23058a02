/*
 * Copies each reported IntSize into the held MutableState, letting readers of that state see it.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class GoalQuadrantsSizeListener(private val sizeState: MutableState<IntSize>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizeState.value = size
    }
}
