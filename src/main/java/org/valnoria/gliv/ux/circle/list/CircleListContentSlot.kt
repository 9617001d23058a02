/*
 * Captures list state, a modifier and a circle item callback, and renders CircleListContent with
 * all three when invoked as a composable.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

class CircleListContentSlot(
    private val state: CircleListState,
    private val modifier: Modifier,
    private val function: (CircleItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CircleListContent(state, modifier, function)
    }
}
