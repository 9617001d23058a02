package org.valnoria.gliv.ux.thought.list

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.ux.thought.main.ThoughtItem

/**
 * Holds everything the thought list screen reads and calls. The Mutable flows can be written by
 * whoever holds this state. onBack and onClearFocus are nullable, so callers must check them
 * before invoking.
 */
data class ThoughtListState(
    val emptyStateFlow: StateFlow<Int>,
    val enableActionsFlow: MutableStateFlow<Boolean>,
    val modeFlow: StateFlow<SearchMode>,
    val pageTitleFlow: StateFlow<String?>,
    val searchTextFlow: MutableStateFlow<String?>,
    val searchTextFromCollectionFlow: MutableStateFlow<String?>,
    val selectStateFlow: MutableStateFlow<SelectState>,
    val selectedThoughtsFlow: MutableStateFlow<Map<String, ThoughtItem>>,
    val tagIdFlow: StateFlow<Long?>,
    val thoughtsFlow: StateFlow<List<NotePlus>>,
    val onBack: (() -> Unit)?,
    val onClearFocus: (() -> Unit)?,
    val onDeleteSelectedThoughts: () -> Unit,
    val onItemClick: (ThoughtItem) -> Unit,
    val onPostScreen: () -> Unit,
    val onSearch: (String) -> Unit,
    val onSearchClickAnalytics: () -> Unit,
    val onSelectState: (SelectState) -> Unit,
    val onSelectThought: (ThoughtItem) -> Unit,
    val onShowDeleteDialog: () -> Unit,
    val onCreateThought: () -> Unit,
)
