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
import kotlinx.datetime.plus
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
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class GoalUpcomingViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    cardRepo: CardRepo,
    private val noteApi: NoteRepo,
    occurrenceRepo: OccurrenceRepo,
    private val userPrefsApi: UserPrefsRepo
) : BaseViewModel(analytics, "Goals Dashboard") {

    /**
     * Held as a StateFlow so the four category counts and endingGoalsFlow read one collection.
     * Until the first emission the list is empty, so every count starts at 0.
     */
    private val goalsFlow = noteApi.getAllGoalsFlow().stateInDefault(viewModelScope, emptyList())

    private val allStepsFlow = noteApi.getAllStepsFlow()
    /**
     * Only steps with no completion are kept.
     */
    private val stepsFlow = allStepsFlow.map { steps -> steps.filter { it.note.completed == null } }

    val spiritualFlow = goalsFlow.map { goals -> goals.count { it.note.spiritual == true } }.stateInDefault(viewModelScope, 0)
    val socialFlow = goalsFlow.map { goals -> goals.count { it.note.social == true } }.stateInDefault(viewModelScope, 0)
    val physicalFlow = goalsFlow.map { goals -> goals.count { it.note.physical == true } }.stateInDefault(viewModelScope, 0)
    val intellectualFlow = goalsFlow.map { goals -> goals.count { it.note.intellectual == true } }.stateInDefault(viewModelScope, 0)

    private val _emptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val emptyStateFlow = _emptyStateFlow.asStateFlow()

    private val todayFlow = TodayFlow(viewModelScope)

    /**
     * Any FilterRange other than WEEK or MONTH falls back to DAY, so the UI only ever sees these
     * three values.
     */
    val upcomingRangeFlow = userPrefsApi.todayRangeFlow.map { filterRange ->
        when (filterRange) {
            FilterRange.WEEK -> UpcomingRange.WEEK
            FilterRange.MONTH -> UpcomingRange.MONTH
            else -> UpcomingRange.DAY
        }
    }.stateInDefault(viewModelScope, UpcomingRange.DAY)

    /**
     * The window starts today and ends today plus the range's period. TodayFlow moves it forward
     * when the date changes. shareInWhileSubscribed lets the three consumers share one upstream.
     */
    private val dateRangeFlow = combine(upcomingRangeFlow, todayFlow) { range, date ->
        DateRange(date, date.plus(range.period))
    }.shareInWhileSubscribed(viewModelScope)

    private val endingGoalsFlow = combine(dateRangeFlow, goalsFlow) { range, goals ->
        goals.filter { it.note.targetDate?.let { range.intersects(it) } == true && !(it.note.type == NoteType.GOAL && it.note.completed != null) }
    }

    private val endingStepsFlow = combine(dateRangeFlow, stepsFlow) { range, steps ->
        steps.filter { it.note.targetDate?.let { range.intersects(it) } == true && it.note.completed == null }
    }

    private val keepItems = mutableSetOf<Uuid>()

    private val goalsSeenFlow = noteApi.getGoalsSeenFlow()

    /**
     * Combining with goalsSeenFlow re-runs the occurrence query whenever seen goals change, not
     * only when the range moves. flatMapLatest cancels the previous query so stale ranges never
     * emit.
     */
    private val occurrencesFlow = combine(dateRangeFlow, goalsSeenFlow) { range, _ -> range }.flatMapLatest { range ->
        occurrenceRepo.getOccurrences(occurrenceTypes = setOf(Occurrence.Type.STEP, Occurrence.Type.GOAL), timeRange = range).map { occurrences ->
            // Keep goal and step occurrences that are incomplete or were explicitly kept
            occurrences.filter { (it.type == Occurrence.Type.STEP || it.type == Occurrence.Type.GOAL) && (keepItems.contains(Uuid(it.itemId)) || !it.isComplete) }
        }
    }

    val upcomingItemsFlow = combine(endingGoalsFlow, endingStepsFlow, occurrencesFlow,
        noteApi.getGoalsSeenFlow()
    ) { goalsAtRisk, stepsAtRisk, occurrencesAtRisk, goalsSeen ->
        val goals = goalsAtRisk.map { it.toUpcomingItem(goalsSeen) }
        val stepValues = stepsAtRisk.map { it.toUpcomingItem(goalsSeen) }
        val occurrenceValues = occurrencesAtRisk
            // Include any recurring steps needing to be completed
            .filter { !noteApi.isStepComplete(occurrenceId = it.itemId, occurrenceStart = it.currentRangeStart!!.startOfTodayOrElse()) && noteApi.isStepScheduled(occurrenceId = it.itemId, occurrenceStart = it.currentRangeStart) }
            // Filter out completed recurring steps
            .filter {
                when (it.type) {
                    // An occurrence with no currentRangeStart is dropped here rather than treated
                    // as incomplete.
                    Occurrence.Type.STEP -> !noteApi.isStepComplete(occurrenceId = it.itemId, occurrenceStart = it.currentRangeStart?.startOfTodayOrElse() ?: return@filter false)
                    else -> true
                }
            }.map { it.toUpcomingItem(goalsSeen) }
        val upcomingValues = goals + stepValues + occurrenceValues
        // Items are ordered by due date, and ties are ordered by name so equal dates keep a stable
        // order.
        upcomingValues.sortedWith(compareBy({ it.dueDate }, { it.name }))
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * Shared so goalIdeasFlow and ideasViewAllFlow collect cardRepo once between them.
     */
    private val goalIdeasSourceFlow = cardRepo.goalIdeasFlow.shareInWhileSubscribed(viewModelScope)

    val goalIdeasFlow = goalIdeasSourceFlow.map { it.ideas }.stateInDefault(viewModelScope, emptyList())
    val ideasViewAllFlow = goalIdeasSourceFlow.map { it.showViewAll }.stateInDefault(viewModelScope, false)

    fun onChangeRange(range: UpcomingRange) {
        viewModelScope.launch {
            val filterRange = when (range) {
                UpcomingRange.DAY -> FilterRange.DAY
                UpcomingRange.WEEK -> FilterRange.WEEK
                UpcomingRange.MONTH -> FilterRange.MONTH
            }
            // Only the stored preference is written. upcomingRangeFlow picks up the change from
            // todayRangeFlow, so there is no separate local copy to keep in sync.
            userPrefsApi.setTodayRange(filterRange)
        }
    }

    override fun onCleared() {
        // Uses appScope because viewModelScope is already cancelled once onCleared runs, so a
        // launch there would never clear the badge.
        appScope.launch {
            noteApi.goalsBadgeClear(null)
        }
        super.onCleared()
    }
}
