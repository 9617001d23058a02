/*
 * Maps a list state to the discover-search placeholder while the list is empty, and to NOT_EMPTY
 * otherwise.
 */
package org.valnoria.gliv.ux.discover.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.ui.widget.EmptyState

internal fun emptyStateFlow(source: StateFlow<List<*>>): Flow<EmptyState> {
    return source.map { if (it.isEmpty()) EmptyState.DISCOVER_SEARCH else EmptyState.NOT_EMPTY }
}
