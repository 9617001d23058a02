/*
 * Builds the active and completed goal lists for a screen from the repository's goal and step
 * streams, optionally narrowed to one emphasis. goalsFlow combines emphasisFlow with all goals and
 * all steps and pairs each goal with the steps whose goalId matches its note id. It is shared
 * while subscribed, so activeFlow and completedFlow reuse one upstream collection. Each of those
 * two flows splits the goals by completion, sorts them, and updates its own empty-state flow as a
 * side effect.
 */
package org.valnoria.gliv.ux.goal.list.common

import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import dagger.assisted.AssistedFactory
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.between
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.goal.list.GoalItem
import org.valnoria.gliv.ux.goal.list.GoalListViewModel
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.shareInWhileSubscribed
import org.valnoria.mobile.ext.stateInDefault
import kotlin.time.Duration
import kotlinx.datetime.LocalDateTime

open class BaseGoalListViewModel(
    analytics: Analytics,
    noteRepo: NoteRepo,
    viewModelNameOverride: String? = null
) : BaseViewModel(analytics, screenName = viewModelNameOverride.orEmpty()) {

    /**
     * Null applies no filter. Any other value keeps only goals whose matching flag is exactly
     * true, so a null flag is treated like false. Setting this re-runs the whole chain.
     */
    internal val emphasisFlow = MutableStateFlow<Emphasis?>(null)
    private val _activeEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val activeEmptyStateFlow = _activeEmptyStateFlow.asStateFlow()
    private val _completedEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val completedEmptyStateFlow = _completedEmptyStateFlow.asStateFlow()

    private val goalsFlow =
        combine(
            emphasisFlow,
            noteRepo.allGoalsFlow,
            noteRepo.allStepsFlow
        ) { emphasis, goals, steps ->
            val filteredGoals = if (emphasis == null) {
                goals
            } else {
                goals.filter { goal ->
                    when (emphasis) {
                        Emphasis.SPIRITUAL -> goal.note.spiritual == true
                        Emphasis.SOCIAL -> goal.note.social == true
                        Emphasis.PHYSICAL -> goal.note.physical == true
                        Emphasis.INTELLECTUAL -> goal.note.intellectual == true
                    }
                }
            }

            // Every goal scans the full step list, so each emission costs goals times steps.
            filteredGoals.map {
                GoalItem(
                    it.note,
                    steps.filter { step ->
                        step.goalId == it.note.id
                    },
                    it.items
                )
            }
        }.shareInWhileSubscribed(viewModelScope)

    /**
     * Goals with a target date come first, because false sorts before true. Then come earlier
     * dates, then the lowercased title, with null titles placed first among ties.
     */
    val activeFlow = goalsFlow.map { goalItems ->
        goalItems.filter { it.note.completed == null }.sortedWith(
            compareBy(
                { it.note.targetDate == null },
                { it.note.targetDate },
                { it.note.title?.lowercase(Locale.getDefault()) }
            )
        )
    }
        .onEach {
            // The empty state only changes when this chain emits.
            _activeEmptyStateFlow.value = if (it.isEmpty()) EmptyState.GOAL_ACTIVE_LIST else EmptyState.NOT_EMPTY
        }
        .stateInDefault(viewModelScope, emptyList())

    val completedFlow = goalsFlow.map { goalItems ->
        goalItems.filter { it.note.completed != null }.sortedWith(
            compareBy(
                { it.note.targetDate == null },
                { Duration.between(LocalDateTime.now(), it.note.completed ?: LocalDateTime.now()) }
            )
        )
    }
        .onEach {
            _completedEmptyStateFlow.value = if (it.isEmpty()) EmptyState.GOAL_COMPLETED_LIST else EmptyState.NOT_EMPTY
        }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Creates the goal list view model with the goal selected on the list (null for none).
     */
    @AssistedFactory
    interface Factory {
        fun create(goalId: String?): GoalListViewModel
    }
}
