/*
 * Watches a lazy list's nested scroll events to find user drags. Once the fling after a drag ends,
 * it stores the first visible item's index and offset in the shared PagerSnapState and calls
 * scrollTo so the list can snap.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class PagerSnapNestedScrollConnection(
    private val state: PagerSnapState,
    private val listState: LazyListState,
    private val scrollTo: () -> Unit,
) : NestedScrollConnection {
    /**
     * Only marks a drag in progress and consumes nothing, so the list still scrolls normally.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag) {
            state.isSwiping.value = true
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag) {
            state.isSwiping.value = true
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (state.isSwiping.value) {
            // Stores the position before scrollTo runs. If no items are visible, the previous
            // index and offset are kept.
            listState.layoutInfo.visibleItemsInfo.firstOrNull()?.let {
                state.offsetInfo.intValue = it.offset
                state.firstVisibleItemIndex.intValue = it.index
            }
            scrollTo()
        }
        state.isSwiping.value = false
        return Velocity.Zero
    }
}
