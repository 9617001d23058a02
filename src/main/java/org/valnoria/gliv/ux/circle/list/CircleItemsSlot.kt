/*
 * Renders CircleItems with the captured modifier and list state, so the pair can be passed as a
 * composable slot.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CircleItemsSlot(private val modifier: Modifier, private val state: CircleListState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CircleItems(modifier, state)
    }
}
