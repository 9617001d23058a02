/*
 * Renders ChildrenChips with its captured child list, child item and callback, behaving the same
 * as ChildrenChipsSlotFirst and ChildrenChipsSlotThird.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable

class ChildrenChipsSlotSecond(
    private val list: List<ChildItem>,
    private val item: ChildItem,
    private val lambda: (ChildItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChildrenChips(list, item, lambda)
    }
}
