/*
 * Captures a circle item, its index, a modifier and a circle item callback, and renders
 * FamilyCirclesItem with them when invoked as a composable.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

class FamilyCirclesItemSlot(
    private val item: CircleItem,
    private val index: Int,
    private val modifier: Modifier,
    private val function: (CircleItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FamilyCirclesItem(item, index, modifier, function)
    }
}
