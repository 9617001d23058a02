/*
 * Drives the thoughts home screen: it keeps the total thought count, up to three of today's
 * reminders that have no goal title, and a flag saying whether more exist. uiState packs these
 * with inherited tag state and the screen's callbacks into a ThoughtMainState. Reminder rows are
 * rebuilt whenever today's occurrences or the set of seen thoughts change. The init block creates
 * default tags once, gated by a device preference, and clearing the model clears thought badges on
 * the app scope.
 */
package org.valnoria.gliv.ux.thought.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.OccurrenceRepo
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.safeLaunchIn
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem
import org.valnoria.gliv.ux.thought.collection.CollectionsBaseViewModel
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ThoughtMainViewModel @Inject constructor(
    analytics: Analytics,
    application: Application,
    @AppScope appScope: CoroutineScope,
    devicePrefsApi: DevicePrefsRepo,
    val noteApi: NoteRepo,
    occurrenceApi: OccurrenceRepo,
) : CollectionsBaseViewModel(analytics, appScope, noteApi, "Thoughts Home Page") {

    /**
     * Four fixed pills; onCreateThoughtFromPill opens the editor with a pill's text as the
     * thought's detail.
     */
    val suggestions = listOf(ThoughtPill.PILL_ONE, ThoughtPill.PILL_TWO, ThoughtPill.PILL_THREE, ThoughtPill.PILL_FOUR)
    /**
     * Written by the remindersItemsFlow combine step, never by the screen; true when more than
     * three reminders qualify.
     */
    val showViewAllRemindersFlow = MutableStateFlow(false)

    /**
     * Reads 0 until the repository's first count arrives.
     */
    val allThoughtsCountFlow: StateFlow<Int> = noteApi.allThoughtsCountFlow
        .stateInDefault(viewModelScope, 0)

    /**
     * The date range is fixed when the model is built, while the badge check below reads the
     * current date on each emission; the inner stateInDefault gives combine an empty list to pair
     * with the seen set before any reminders load.
     */
    val remindersItemsFlow: StateFlow<List<UpcomingItem>> = occurrenceApi.noteOccurrencesFlow(DateRange(LocalDate.now(), LocalDate.now()))
        .map { reminders ->
            reminders.filter { it.type == Occurrence.Type.REMINDER && it.goalTitle == null }
        }
        .stateInDefault(viewModelScope, emptyList())
        .combine(noteApi.getThoughtsSeenFlow()) { remindersItems, thoughtsSeen ->
            val today = LocalDate.now()
            // Badges are only shown once the stored badge date is before today
            val showBadges = noteApi.thoughtsBadgesDate < today
            // A badge needs the date gate, the occurrence's own flag, and an item id not yet seen.
            // Badged rows sort first, then by time: badged 11:00 and 10:00 plus plain 09:00 sort
            // as 10:00, 11:00, 09:00.
            val processedItems = remindersItems.map { item ->
                UpcomingItem(
                    occurrence = item,
                    showBadge = showBadges && item.showBadge && item.itemId !in thoughtsSeen
                )
            }.sortedWith(compareBy({ !it.showBadge }, { it.occurrence!!.sortDateTime }))

            // Counted before trimming: five qualifying reminders set the flag true and emit only
            // the first three.
            showViewAllRemindersFlow.value = processedItems.size > 3
            processedItems.take(3)
        }
        .stateInDefault(viewModelScope, emptyList())

    init {
        // Create the default tags the first time this screen is shown
        devicePrefsApi.defaultCollectionCreatedFlow
            .onEach { defaultCollectionCreated ->
                if (!defaultCollectionCreated) {
                    // The flag is stored only after tagsInit returns, so its next emission of true
                    // skips this branch.
                    noteApi.tagsInit(application.resources)
                    devicePrefsApi.setDefaultCollectionCreated(true)
                }
            }
            .safeLaunchIn(viewModelScope)
    }

    /**
     * The home panel's state: the callbacks the home screen hands in, and this model's flows and tag
     * actions. A new thought opens the editor (as ThoughtListViewModel does it); a pill starts it with
     * the pill's text.
     */
    fun uiState(
        onSearch: () -> Unit,
        onTagClick: (Uuid?, String) -> Unit,
        onViewAll: () -> Unit,
        onItemClick: (Uuid) -> Unit,
    ) = ThoughtMainState(
        allTagsFlow = allTagsFlow,
        allThoughtsCountFlow = allThoughtsCountFlow,
        collectionsState = collectionsState,
        remindersItemsFlow = remindersItemsFlow,
        showViewAllRemindersFlow = showViewAllRemindersFlow,
        suggestions = suggestions,
        onCreateThought = { tagId, startWithPhoto, startFromFAB ->
            navigate(ThoughtEditRoute(startWithPhoto = startWithPhoto == true, startFromFAB = startFromFAB == true, tagId = tagId), false)
        },
        onCreateThoughtFromPill = { text, origin ->
            analytics.postEvent("Add Thought", mutableMapOf("Source" to origin.name))
            navigate(ThoughtEditRoute(detail = text), false)
        },
        onItemClick = { item -> item.occurrence?.parentId?.let(onItemClick) },
        onSearch = onSearch,
        onTagClick = onTagClick,
        onTagCreateClick = {
            showNewTagDialogFlow.value = true
            tagTitleFlow.value = ""
        },
        onTagDeleteClick = ::tagDelete,
        onTagRenameClick = ::tagRename,
        onViewAll = onViewAll,
    )

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled once a model is cleared, so the badge clear is
        // launched on the longer-lived app scope, where it can still run.
        appScope.launch {
            noteApi.thoughtsBadgeClear(null)
        }
    }
}
