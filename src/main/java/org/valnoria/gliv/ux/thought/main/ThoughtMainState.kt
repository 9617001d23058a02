/*
 * Bundles the inputs of the thought main view: read-only flows for tags, thought count and
 * reminders, a fixed suggestion list, and callbacks for user actions. Only
 * showViewAllRemindersFlow is a MutableStateFlow, so holders of this state can write it.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Immutable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.EntryOrigin
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem
import org.valnoria.gliv.ux.thought.collection.CollectionsState

@Immutable
data class ThoughtMainState(
    val allTagsFlow: StateFlow<List<TagPlus>>,
    val allThoughtsCountFlow: StateFlow<Int>,
    val collectionsState: CollectionsState,
    val remindersItemsFlow: StateFlow<List<UpcomingItem>>,
    val showViewAllRemindersFlow: MutableStateFlow<Boolean>,
    val suggestions: List<ThoughtPill>,
    val onCreateThought: (uuid: Uuid?, openPanel: Boolean?, useNow: Boolean?) -> Unit,
    val onCreateThoughtFromPill: (text: String, origin: EntryOrigin) -> Unit,
    val onItemClick: (UpcomingItem) -> Unit,
    val onSearch: () -> Unit,
    val onTagClick: (uuid: Uuid?, title: String) -> Unit,
    val onTagCreateClick: () -> Unit,
    val onTagDeleteClick: (TagPlus) -> Unit,
    val onTagRenameClick: (TagPlus) -> Unit,
    val onViewAll: () -> Unit,
)
