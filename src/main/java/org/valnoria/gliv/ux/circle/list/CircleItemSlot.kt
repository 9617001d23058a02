/*
 * Captures the list state and one circle item, and renders CircleItem with both as a composable.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.CircleItem

class CircleItemSlot(
    private val state: CircleListState,
    private val item: CircleItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CircleItem(state, item)
    }
}
