/*
 * Renders one row of the circle list for an index. It hoists the item at that index, decides
 * whether it is the selected circle, and dispatches on the item's type to the matching composable.
 * Only regular circle rows receive the selection flag and the mark-all and notification callbacks.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.mobile.ui.compose.HoistedList

private class CircleListItemContent(
    private val items: HoistedList<CircleItem>,
    private val selectedCircleId: Uuid?,
    private val onMarkAll: (CircleItem) -> Unit,
    private val onToggleNotifications: (CircleItem) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        with(itemScope) {
            val item = items.hoist(index)
            // The null check on selectedCircleId matters: with no selection, an item whose summary
            // is null would compare null == null and wrongly count as selected.
            val selected = selectedCircleId != null && item.value.circleSummary?.id == selectedCircleId
            // The 16dp horizontal and 8dp vertical padding is built once and shared by every
            // branch except the headers.
            val modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
            // Any type not listed below renders nothing.
            when (item.value.type) {
                CircleItem.Type.CHILDREN_CIRCLES_ITEM -> {
                    ChildrenCirclesItem(
                        item = item,
                        modifier = modifier
                    )
                }

                // Both header types render the same padded section header and do not use the
                // shared modifier.
                CircleItem.Type.HEADER,
                CircleItem.Type.SHARE_WITH_HEADER -> {
                    PaddedSectionHeader(item.value.header)
                }

                CircleItem.Type.ITEM -> {
                    CircleItem(
                        item = item,
                        modifier = modifier,
                        isSelected = selected,
                        onMarkAll = onMarkAll,
                        onToggleNotifications = onToggleNotifications
                    )
                }

                CircleItem.Type.TEXT -> {
                    TextItem(
                        item = item,
                        modifier = modifier
                    )
                }

                CircleItem.Type.UNIT_CIRCLES_ITEM -> {
                    UnitCirclesItem(
                        item = item,
                        modifier = modifier
                    )
                }

                else -> Unit
            }
        }
    }
}
