/*
 * Feeds the goals dashboard by turning note, occurrence, preference and card streams into state
 * flows for the screen. The stored range preference and the current date give a date range. That
 * range filters goals and open steps by target date and loads goal and step occurrences inside it.
 * UpcomingItemsCombiner merges those three lists with the goals-seen flow into upcomingItemsFlow.
 * Toggling an item records its id in keepItems, which the occurrence filter consults.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.plus
import kotlinx.datetime.toKotlinDatePeriod
import kotlinx.datetime.toKotlinLocalDate
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.UpcomingRange
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.OccurrenceRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.TodayFlow
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class GoalUpcomingViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    cardRepo: CardRepo,
    internal val noteApi: NoteRepo,
    occurrenceRepo: OccurrenceRepo,
    private val userPrefsApi: UserPrefsRepo
) : BaseViewModel(analytics, "Goals Dashboard") {

    /**
     * Held as a state flow starting empty, so the four category counts and endingGoalsFlow share
     * one upstream collection.
     */
    private val goalsFlow = noteApi.allGoalsFlow.stateInDefault(viewModelScope, emptyList())

    private val allStepsFlow = noteApi.allStepsFlow
    /**
     * Completed steps are dropped here, before any date filtering.
     */
    private val stepsFlow = allStepsFlow.map { steps -> steps.filter { it.note.completed == null } }

    /**
     * A null flag is not counted, because the test is `== true`.
     */
    val spiritualFlow = goalsFlow.map { goals -> goals.count { it.note.spiritual == true } }.stateInDefault(viewModelScope, 0)
    val socialFlow = goalsFlow.map { goals -> goals.count { it.note.social == true } }.stateInDefault(viewModelScope, 0)
    val physicalFlow = goalsFlow.map { goals -> goals.count { it.note.physical == true } }.stateInDefault(viewModelScope, 0)
    val intellectualFlow = goalsFlow.map { goals -> goals.count { it.note.intellectual == true } }.stateInDefault(viewModelScope, 0)

    internal val _emptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val emptyStateFlow = _emptyStateFlow.asStateFlow()

    private val todayFlow = TodayFlow(viewModelScope)

    /**
     * Only WEEK and MONTH map to wider ranges. Every other FilterRange value falls back to DAY.
     */
    val upcomingRangeFlow = userPrefsApi.todayRangeFlow.map { filterRange ->
        when (filterRange) {
            FilterRange.WEEK -> UpcomingRange.WEEK
            FilterRange.MONTH -> UpcomingRange.MONTH
            else -> UpcomingRange.DAY
        }
    }.stateInDefault(viewModelScope, UpcomingRange.DAY)

    /**
     * Emits again whenever the preference changes or TodayFlow reports a new date. Sharing it
     * gives the three downstream combines one range source.
     */
    private val dateRangeFlow = combine(upcomingRangeFlow, todayFlow) { range, date ->
        DateRange(date, date.plus(range.period.toKotlinDatePeriod()))
    }.shareInWhileSubscribed(viewModelScope)

    /**
     * Goals without a target date are dropped, since `null == true` is false. Completion only
     * excludes notes of type GOAL; other types pass regardless.
     */
    private val endingGoalsFlow = combine(dateRangeFlow, goalsFlow) { range, goals ->
        goals.filter { it.note.targetDate?.let { range.intersects(it) } == true && !(it.note.type == NoteType.GOAL && it.note.completed != null) }
    }

    private val endingStepsFlow = combine(dateRangeFlow, stepsFlow) { range, steps ->
        steps.filter { it.note.targetDate?.let { range.intersects(it) } == true && it.note.completed == null }
    }

    /**
     * A plain set read inside the occurrence filter. Adding an id does not trigger an emission; it
     * only takes effect when the occurrence query emits again.
     */
    private val keepItems = mutableSetOf<Uuid>()

    private val goalsSeenFlow = noteApi.getGoalsSeenFlow()

    /**
     * goalsSeenFlow is combined only to re-run the query. flatMapLatest cancels the previous query
     * whenever the range or the seen state changes.
     */
    private val occurrencesFlow = combine(dateRangeFlow, goalsSeenFlow) { range, _ -> range }.flatMapLatest { range ->
        occurrenceRepo.getOccurrences(occurrenceTypes = setOf(Occurrence.Type.STEP, Occurrence.Type.GOAL), timeRange = range).map { occurrences ->
            // Keep goal and step occurrences that are incomplete or were explicitly kept
            occurrences.filter { (it.type == Occurrence.Type.STEP || it.type == Occurrence.Type.GOAL) && (keepItems.contains(it.itemId) || !it.isComplete) }
        }
    }

    /**
     * The combiner is given this view model, so it can reach its members.
     */
    val upcomingItemsFlow = combine(endingGoalsFlow, endingStepsFlow, occurrencesFlow,
        noteApi.getGoalsSeenFlow(), UpcomingItemsCombiner(this),
    ).stateInDefault(viewModelScope, emptyList())

    /**
     * Shared so the capped list and the view-all flag read one source.
     */
    private val goalIdeasSourceFlow = CardRepo.GoalIdeasFlow(cardRepo).shareInWhileSubscribed(viewModelScope)

    // At most ten ideas are shown; "view all" is offered when the page holds more (as for activity ideas)
    val goalIdeasFlow = goalIdeasSourceFlow.map { it.take(10) }.stateInDefault(viewModelScope, emptyList())
    /**
     * With exactly ten ideas all are shown, and this stays false.
     */
    val ideasViewAllFlow = goalIdeasSourceFlow.map { it.size > 10 }.stateInDefault(viewModelScope, false)

    /**
     * Only writes the preference. upcomingRangeFlow updates when the repository flow re-emits.
     */
    fun onChangeRange(range: UpcomingRange) {
        viewModelScope.launch {
            val filterRange = when (range) {
                UpcomingRange.DAY -> FilterRange.DAY
                UpcomingRange.WEEK -> FilterRange.WEEK
                UpcomingRange.MONTH -> FilterRange.MONTH
            }
            userPrefsApi.setTodayRange(filterRange)
        }
    }

    /**
     * Checking an occurrence toggles its completion on its date; checking a step without an
     * occurrence toggles the step's completion. The item stays in the list (keepItems) until the
     * range changes.
     */
    fun onToggle(item: UpcomingItem) {
        // Read before launching, so the coroutine works on the item as it was tapped.
        val occurrence = item.occurrence
        val step = item.step
        viewModelScope.launch {
            // An occurrence takes priority, so a step that has an occurrence is toggled through
            // its occurrence.
            if (occurrence != null) {
                keepItems.add(occurrence.itemId)
                // Completion is toggled for the occurrence's own date, not for today.
                noteApi.noteItemCompletionToggle(occurrence.itemId, occurrence.sortDateTime.toLocalDate().toKotlinLocalDate())
            } else if (step != null) {
                keepItems.add(step.note.id)
                // Flips the state: an open step gets the current time, and a completed one is
                // cleared.
                val completed = if (step.note.completed == null) LocalDateTime.now() else null
                // The step's existing items are fetched by its id and saved along with the updated
                // note.
                noteApi.noteSet(step.note.copy(completed = completed), true, noteApi.noteItemsGet(step.note.id, null))
            }
        }
    }

    override fun onCleared() {
        // Runs on appScope because viewModelScope is cancelled when the view model is cleared.
        appScope.launch {
            noteApi.goalsBadgeClear(null)
        }
        super.onCleared()
    }
}
