/*
 * Renders one thought list row from its index: it checks whether the thought is the highlighted
 * one and whether it is in the multi-selection, then draws a padded ThoughtCard with
 * ThoughtCardActions as its content. Both checks compare note ids, not item objects.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.thought.main.ThoughtItem

@Composable
fun LazyItemScope.ThoughtListItemContent(
    index: Int,
    items: List<ThoughtItem>,
    selectedThoughtId: Uuid?,
    selectedThoughts: List<ThoughtItem>,
    onItemClick: (ThoughtItem) -> Unit,
    photoUtil: PhotoUtil,
    selectMode: Boolean,
    onSelectThought: SelectThoughtAction,
    onDeleteAction: (ThoughtItem) -> Unit,
    onMoveAction: (ThoughtItem) -> Unit,
    onSelectAction: (ThoughtItem) -> Unit,
) {
    // Throws IndexOutOfBoundsException if index is outside items.
    val thoughtItem = items[index]
    val thoughtId = thoughtItem.thought.note.id
    val selected = selectedThoughtId == thoughtId
    // Scans the whole selection for every row, so the cost grows with the selection size.
    val isInSelection = selectedThoughts.any { it.thought.note.id == thoughtId }

    val modifier = Modifier
        .padding(top = 5.dp, start = 7.dp, end = 7.dp)
        .fillMaxWidth()

    // The click lambda is remembered per onItemClick, so the card gets the same instance across
    // recompositions until the callback changes.
    ThoughtCard(
        thoughtItem = thoughtItem,
        selected = selected,
        onClick = remember(onItemClick) { { onItemClick(it) } },
        photoUtil = photoUtil,
        modifier = modifier,
        selectMode = selectMode,
        isInSelection = isInSelection,
        onSelectThought = onSelectThought,
    ) {
        ThoughtCardActions(
            thoughtItem = thoughtItem,
            onSelectAction = onSelectAction,
            onDeleteAction = onDeleteAction,
            onMoveAction = onMoveAction,
        )
    }
}
