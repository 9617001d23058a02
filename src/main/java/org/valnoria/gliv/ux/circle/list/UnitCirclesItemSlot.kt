/*
 * Captures a circle item, a modifier and a circle item callback, and renders UnitCirclesItem with
 * them when invoked as a composable.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

class UnitCirclesItemSlot(
    private val item: CircleItem,
    private val modifier: Modifier,
    private val function: (CircleItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UnitCirclesItem(item, modifier, function)
    }
}
