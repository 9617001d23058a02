package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.UpcomingRange
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * What the upcoming panel shows, as GoalUpcomingViewModel provides it: the area counts, the
 * upcoming goals, steps and occurrences of the chosen range, and the goal ideas; highlightId marks
 * the item open beside the list.
 */
data class GoalUpcomingState constructor(
    val emptyStateFlow: StateFlow<EmptyState>,
    val goalIdeasFlow: StateFlow<List<Content>>,
    val ideasViewAllFlow: StateFlow<Boolean>,
    val highlightId: Uuid?,
    val spiritualFlow: StateFlow<Int>,
    val socialFlow: StateFlow<Int>,
    val physicalFlow: StateFlow<Int>,
    val intellectualFlow: StateFlow<Int>,
    val upcomingItemsFlow: StateFlow<List<UpcomingItem>>,
    val upcomingRangeFlow: StateFlow<UpcomingRange>,
    val onChangeRange: (UpcomingRange) -> Unit,
    val onItemClick: (UpcomingItem) -> Unit,
    val onListClick: (Emphasis?) -> Unit,
    val onToggle: (UpcomingItem) -> Unit,
)
