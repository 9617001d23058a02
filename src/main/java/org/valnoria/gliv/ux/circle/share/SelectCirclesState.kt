/*
 * Holds the circle list, empty-state marker, search text and user callbacks for the circle
 * selection screen.
 */
package org.valnoria.gliv.ux.circle.share

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * Defaults give an empty list, NOT_EMPTY, blank search and no-op callbacks, so a bare instance
 * renders nothing and ignores input.
 */
data class SelectCirclesState(
    val circleItemsFlow: StateFlow<List<CircleItem>> = MutableStateFlow(listOf()),
    val emptyStateFlow: StateFlow<EmptyState> = MutableStateFlow(EmptyState.NOT_EMPTY),
    val searchTextFlow: StateFlow<String> = MutableStateFlow(""),
    val onSearch: (String) -> Unit = {},
    val onToggleCircle: (CircleItem) -> Unit = {},
)
