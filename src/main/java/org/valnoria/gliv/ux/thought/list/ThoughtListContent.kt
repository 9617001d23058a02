/*
 * Offers two ways to show thought items. The ThoughtListContent class is an object usable as a
 * composable lambda that forwards its thirteen captured values to ThoughtList. The composable
 * function of the same name lays the items out in a LazyColumn, with one ThoughtListItemContent
 * row per index. That function also reports the current first item to onFirstItem from an effect.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.thought.main.ThoughtItem
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.PhotoUtil

/**
 * Nothing here reads the empty state, loading flag or search query. They reach ThoughtList
 * unchanged.
 */
class ThoughtListContent(
    private val thoughts: List<ThoughtItem>,
    private val emptyState: EmptyState,
    private val isLoading: Boolean,
    private val searchQuery: String,
    private val selectedThoughts: List<ThoughtItem>,
    private val modifier: Modifier,
    private val onThoughtClick: (ThoughtItem) -> Unit,
    private val onThoughtLongClick: (ThoughtItem) -> Unit,
    private val selectThought: SelectThoughtAction,
    private val onAddToCollection: (ThoughtItem) -> Unit,
    private val onShare: (ThoughtItem) -> Unit,
    private val onDelete: (ThoughtItem) -> Unit,
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThoughtList(
            thoughts = thoughts,
            emptyState = emptyState,
            isLoading = isLoading,
            searchQuery = searchQuery,
            selectedThoughts = selectedThoughts,
            modifier = modifier,
            onThoughtClick = onThoughtClick,
            onThoughtLongClick = onThoughtLongClick,
            selectThought = selectThought,
            onAddToCollection = onAddToCollection,
            onShare = onShare,
            onDelete = onDelete,
            onBack = onBack
        )
    }
}

/**
 * Each row receives the whole list and its index rather than a single item. The column adds 16dp
 * of top padding to the given modifier.
 */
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
    // The LazyListScope builder is remembered, keyed on every parameter except modifier and
    // onFirstItem. The same builder is reused across recompositions until one key changes. Keys
    // compare by equality, so a handler created anew on each recomposition rebuilds the builder
    // each time.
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
                // Creates one lazy slot per index, so an empty list emits no rows. For example,
                // three items give indices 0, 1 and 2, each composed as it scrolls into view.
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

    // The effect runs only while the list is non-empty and is keyed on the first item. It fires on
    // first composition and again when a non-equal item becomes first. If the list empties and
    // later returns with the same first item, it also fires again. Changes to later items do not
    // trigger it.
    items.firstOrNull()?.let { thoughtItem ->
        LaunchedEffect(thoughtItem) {
            onFirstItem(thoughtItem)
        }
    }
}
