/*
 * Key provider that maps a list index to that circle item's id.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.mobile.ui.compose.HoistedList

private class CircleListItemKey(
    private val items: HoistedList<CircleItem>
) : (Int) -> Any {
    override fun invoke(index: Int) = items[index].id
}
