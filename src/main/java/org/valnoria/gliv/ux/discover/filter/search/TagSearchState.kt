package org.valnoria.gliv.ux.discover.filter.search

import kotlinx.coroutines.flow.StateFlow

/**
 * UI state for tag search: each tag is paired with a Boolean flag, exposed as StateFlows with
 * callbacks.
 */
data class TagSearchState(
    val searchTextFlow: StateFlow<String>,
    val tagsFlow: StateFlow<List<Pair<TagPair, Boolean>>>,
    val onAddTag: (String) -> Unit,
    val onChangeSearch: (String) -> Unit,
    val onExitSearch: () -> Unit,
)
