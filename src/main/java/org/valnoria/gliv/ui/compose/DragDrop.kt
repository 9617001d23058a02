/*
 * Reorders a LazyColumn by long-press dragging. dragContainer feeds gesture events into a
 * DragDropState, and DraggableItem translates the held row by the state's offset.
 * rememberDragDropState runs the coroutine that scrolls the list when the row is held past an
 * edge. The state keeps the held index and the total finger movement. When the row's middle enters
 * a neighbour, onMove is called and the held index moves to the neighbour's index, so the caller's
 * list has to be reordered to match. onDragStart must choose a row first; otherwise onDrag only
 * accumulates movement and returns.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Creates one state per LazyListState. remember is keyed on that alone, so later changes to onMove
 * are not picked up and the first onMove stays in use.
 */
@Composable
fun rememberDragDropState(
    lazyListState: LazyListState,
    onMove: (fromIndex: Int, toIndex: Int) -> Unit,
): DragDropState {
    val scope = rememberCoroutineScope()
    val state = remember(lazyListState) {
        DragDropState(state = lazyListState, onMove = onMove, scope = scope)
    }
    // Scrolls the list while a dragged row is held past its top or bottom edge.
    LaunchedEffect(state) {
        // This loop ends only when the effect is cancelled. The channel is unbuffered, so trySend
        // values that arrive while scrollBy is still running are dropped rather than queued.
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}

/**
 * Reorders a lazy list by long-press dragging: tracks which row is held and how far it has moved,
 * and calls onMove each time it passes the middle of a neighbouring row.
 */
class DragDropState internal constructor(
    private val state: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit,
) {
    /**
     * Null when nothing is held; on each swap it becomes the target's index.
     */
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    internal val scrollChannel = Channel<Float>()

    /**
     * Total finger movement in px since the drag began, positive downwards.
     */
    private var draggingItemDraggedDelta by mutableFloatStateOf(0f)
    private var draggingItemInitialOffset by mutableStateOf(0)
    /**
     * Where the row started, plus the finger movement, minus its current layout slot. For example,
     * it starts at 300, moves 150 down and is swapped into a slot at 400, giving 50. The value is
     * 0 while the row is not among the visible items.
     */
    internal val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: 0f

    /**
     * Searches only the visible rows, so this is null once the held row scrolls out of view.
     */
    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex }

    /**
     * The index and the animated offset of the row just dropped let DraggableItem keep translating
     * it until it settles.
     */
    internal var previousIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set
    internal var previousItemOffset = Animatable(0f)
        private set

    /**
     * Picks the visible row whose span contains the touch's y. A touch outside every row selects
     * nothing.
     */
    internal fun onDragStart(offset: Offset) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.also {
                draggingItemIndex = it.index
                draggingItemInitialOffset = it.offset
            }
    }

    /**
     * Called on both drag end and drag cancel.
     */
    internal fun onDragInterrupted() {
        if (draggingItemIndex != null) {
            previousIndexOfDraggedItem = draggingItemIndex
            // Read before the fields are reset below, since clearing draggingItemIndex would make
            // it 0.
            val startOffset = draggingItemOffset
            // The dropped row eases back into its slot instead of jumping there.
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    0f,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 1f)
                )
                // Runs only after the spring has settled.
                previousIndexOfDraggedItem = null
            }
        }
        draggingItemDraggedDelta = 0f
        draggingItemIndex = null
        draggingItemInitialOffset = 0
    }

    internal fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset.y

        val draggingItem = draggingItemLayoutInfo ?: return
        // startOffset and endOffset are where the row is drawn now, not its layout slot.
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        // The target is another visible row containing the held row's middle. A 100 px row drawn
        // at 250..350 has its middle at 300, so it swaps with a row laid out at 280..380.
        val targetItem = state.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.toInt() in item.offset..item.offset + item.size &&
                draggingItem.index != item.index
        }
        if (targetItem != null) {
            if (draggingItem.index == state.firstVisibleItemIndex || targetItem.index == state.firstVisibleItemIndex) {
                // Keeps the list from scrolling away under the row when the first visible row moves.
                scope.launch { state.scrollToItem(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) }
            }
            onMove.invoke(draggingItem.index, targetItem.index)
            // The start offset and delta are kept, so draggingItemOffset shrinks by the distance
            // the new slot moved.
            draggingItemIndex = targetItem.index
        } else {
            // The sign of the total movement chooses the edge. For example, dragging down with
            // endOffset 1050 and viewport end 1000 sends 50 to scroll down.
            val overscroll = when {
                draggingItemDraggedDelta > 0 ->
                    (endOffset - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggingItemDraggedDelta < 0 ->
                    (startOffset - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                scrollChannel.trySend(overscroll)
            }
        }
    }
}

/**
 * Attaches the long-press drag gesture to the list that the state belongs to.
 */
fun Modifier.dragContainer(dragDropState: DragDropState): Modifier {
    // Keyed on the state, so a new state restarts the gesture detector.
    return pointerInput(dragDropState) {
        detectDragGesturesAfterLongPress(
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset = offset)
            },
            onDragStart = { offset -> dragDropState.onDragStart(offset) },
            onDragEnd = { dragDropState.onDragInterrupted() },
            onDragCancel = { dragDropState.onDragInterrupted() }
        )
    }
}

/**
 * One row of a drag-and-drop list: follows the finger while it is held (isDragging is then true)
 * and is drawn above the other rows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.DraggableItem(
    dragDropState: DragDropState,
    index: Int,
    modifier: Modifier? = null,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit,
) {
    val dragging = index == dragDropState.draggingItemIndex
    // The held row follows the finger offset and the just-dropped row follows the settling
    // animation; both sit above neighbours. Other rows animate their placement changes.
    val draggingModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = dragDropState.draggingItemOffset }
    } else if (index == dragDropState.previousIndexOfDraggedItem) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = dragDropState.previousItemOffset.value }
    } else {
        Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
    }
    // The caller's modifier comes first, so the translation applies inside it.
    Column(modifier = (modifier ?: Modifier).then(draggingModifier)) {
        content(dragging)
    }
}
