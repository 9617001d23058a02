/*
 * Binds one TagItem and its callback, drawing TagChip for that item each time this composable
 * object is invoked.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.TagItem

class TagChipSlot(
    val item: TagItem,
    val tagFilter: (TagItem) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = TagChip(item, tagFilter)
}
