/*
 * Bundles what a thought list screen needs into one immutable holder: state flows the UI observes
 * and callbacks it invokes. The MutableStateFlow fields can be written directly by whoever holds
 * this state. The plain StateFlow fields are read-only here and must be driven elsewhere.
 */
package org.valnoria.gliv.ux.thought.list

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.thought.main.ThoughtItem

/**
 * onBack and onClearFocus are nullable, so callers must check them before invoking. Every other
 * callback is always present.
 */
data class ThoughtListState(
    val emptyStateFlow: StateFlow<EmptyState>,
    val enableActionsFlow: MutableStateFlow<Boolean>,
    val modeFlow: StateFlow<ThoughtListMode>,
    val pageTitleFlow: StateFlow<String>,
    val searchTextFlow: MutableStateFlow<String>,
    val searchTextFromCollectionFlow: MutableStateFlow<String>,
    val selectStateFlow: MutableStateFlow<Boolean>,
    val selectedThoughtsFlow: MutableStateFlow<MutableList<ThoughtItem>>,
    val tagIdFlow: StateFlow<Uuid?>,
    val thoughtsFlow: StateFlow<List<ThoughtItem>>,
    val onBack: (() -> Unit)?,
    val onClearFocus: (() -> Unit)?,
    val onDeleteSelectedThoughts: () -> Unit,
    val onItemClick: (ThoughtItem) -> Unit,
    val onPostScreen: (String) -> Unit,
    val onSearch: (String, Boolean) -> Unit,
    val onSearchClickAnalytics: () -> Unit,
    val onSelectState: (Boolean) -> Unit,
    val onSelectThought: (ThoughtItem) -> Unit,
    val onShowDeleteDialog: (Context) -> Unit,
    val onCreateThought: (Boolean, Boolean, Uuid?) -> Unit,
)
