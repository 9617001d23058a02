package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.thought.main.ThoughtItem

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
        // Each field goes to the ThoughtList parameter of the same name, unchanged.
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
