package org.valnoria.gliv.ux.thought.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.thought.main.ThoughtItem

@Composable
fun ThoughtListContent(
    modifier: Modifier,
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
    onFirstItem: (ThoughtItem) -> Unit,
) {
    // The content lambda is rebuilt only when one of the listed inputs changes; any new parameter
    // used inside must be added to the remember keys, or rows keep stale values.
    LazyColumn(
        modifier = modifier.padding(top = 16.dp),
        content = remember<LazyListScope.() -> Unit>(
            items,
            selectedThoughtId,
            selectedThoughts,
            onItemClick,
            photoUtil,
            selectMode,
            onSelectThought,
            onDeleteAction,
            onMoveAction,
            onSelectAction,
        ) {
            {
                // Rows are keyed by position only, so inserting or removing an item shifts state
                // to neighbouring rows.
                items(items.size) { index ->
                    ThoughtListItemContent(
                        index = index,
                        items = items,
                        selectedThoughtId = selectedThoughtId,
                        selectedThoughts = selectedThoughts,
                        onItemClick = onItemClick,
                        photoUtil = photoUtil,
                        selectMode = selectMode,
                        onSelectThought = onSelectThought,
                        onDeleteAction = onDeleteAction,
                        onMoveAction = onMoveAction,
                        onSelectAction = onSelectAction,
                    )
                }
            }
        },
    )

    // With an empty list no effect runs and onFirstItem is never called.
    items.firstOrNull()?.let { thoughtItem ->
        LaunchedEffect(thoughtItem) {
            // Runs again only when the first item changes by equality, not on every recomposition.
            onFirstItem(thoughtItem)
        }
    }
}
