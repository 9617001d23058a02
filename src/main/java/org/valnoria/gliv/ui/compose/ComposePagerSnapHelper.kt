package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

/**
 * Makes a horizontal list of cards itemWidth wide snap to a card's start after each swipe: the
 * card that is more than half scrolled out gives way to the next one. content gets the list state
 * to hand to its LazyRow.
 */
@Composable
fun ComposePagerSnapHelper(
    itemWidth: Dp,
    content: @Composable (LazyListState) -> Unit,
) {
    val listState = rememberLazyListState()
    val snapState = remember { PagerSnapState() }
    val scope = rememberCoroutineScope()
    val itemWidthPx = with(LocalDensity.current) { itemWidth.roundToPx() }
    val connection = remember(listState, snapState, itemWidthPx) {
        PagerSnapNestedScrollConnection(snapState, listState) {
            val index = snapState.firstVisibleItemIndex.intValue
            // The offset is negative by as much as the first card has scrolled out of view.
            val target = if (-snapState.offsetInfo.intValue > itemWidthPx / 2) index + 1 else index
            scope.launch { listState.animateScrollToItem(target) }
        }
    }
    Box(modifier = Modifier.nestedScroll(connection)) {
        content(listState)
    }
}
