/*
 * Suspending helper that jumps a lazy list to the selected child, but only while the first visible
 * item is not partly scrolled.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToSelectedChild(children: List<ChildItem>, selectedChild: ChildItem, listState: LazyListState) {
    val selectedChildIndex = children.indexOf(selectedChild)
    // indexOf gives -1 for a missing child and 0 for the first one, and both cases skip the
    // scroll; an index of 3 with offset 0 jumps to item 3.
    if (listState.firstVisibleItemScrollOffset == 0 && selectedChildIndex > 0) {
        listState.scrollToItem(selectedChildIndex)
    }
}
