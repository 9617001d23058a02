package org.valnoria.gliv.ux.discover.filter.search

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.TagItem

/**
 * UI state for tag search: the tags matching the search text, exposed as StateFlows with
 * callbacks.
 */
data class TagSearchState(
    val searchTextFlow: StateFlow<String>,
    val tagsFlow: StateFlow<List<TagItem>>,
    val onAddTag: (TagItem) -> Unit,
    val onChangeSearch: (String) -> Unit,
    val onExitSearch: () -> Unit,
)
