/*
 * Publishes ACTIVITIES_EMPTY to activitiesEmptyStateFlow when the filtered list has no items, and
 * NOT_EMPTY otherwise.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.ui.widget.EmptyState

internal fun EventsViewModel.updateActivitiesEmptyState(
    filteredSomeItems: List<EventItem>,
) {
    activitiesEmptyStateFlow.value = if (filteredSomeItems.isEmpty()) {
        EmptyState.ACTIVITIES_EMPTY
    } else {
        EmptyState.NOT_EMPTY
    }
}
