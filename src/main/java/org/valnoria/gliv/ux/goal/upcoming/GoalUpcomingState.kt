package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid

/**
 * Flows are held as StateFlow of star, so a reader must cast each value to its element type;
 * onChangeRange likewise accepts an argument of unchecked type.
 */
data class GoalUpcomingState constructor(
    val emptyStateFlow: StateFlow<*>,
    val goalIdeasFlow: StateFlow<*>,
    val ideasViewAllFlow: StateFlow<*>,
    val selectedItemId: Uuid?,
    val spiritualFlow: StateFlow<*>,
    val socialFlow: StateFlow<*>,
    val physicalFlow: StateFlow<*>,
    val intellectualFlow: StateFlow<*>,
    val upcomingItemsFlow: StateFlow<*>,
    val upcomingRangeFlow: StateFlow<*>,
    val onChangeRange: Function1<*, Unit>,
    val onItemClick: (UpcomingItem) -> Unit,
    val onListClick: (Emphasis) -> Unit,
    val onToggle: (UpcomingItem) -> Unit,
)
