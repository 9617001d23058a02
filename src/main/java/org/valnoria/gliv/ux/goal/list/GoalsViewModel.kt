/*
 * Narrows every note to goals, optionally limited to one emphasis area read from saved state, and
 * splits them into active and completed lists with separate orderings. goalsFlow is converted to a
 * StateFlow in viewModelScope starting from an empty list, and both list flows are mapped from it.
 * Each list flow sets its matching empty-state flow as it emits, so those flows only change while
 * the list flows are collected.
 */
package org.valnoria.gliv.ux.goal.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.asStateFlow

@HiltViewModel
class GoalsViewModel @Inject constructor(
    noteApi: NoteApi,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Unit>() {

    companion object {
        private const val AREA = "area"
    }

    /**
     * A missing key or a name matching no Emphasis constant (valueOf throws) yields null, which
     * the filter treats as no area restriction.
     */
    val emphasis: Emphasis? = savedStateHandle.get<String>(AREA)
        ?.let {
            try {
                Emphasis.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Until activeFlow first emits, this reports NOT_EMPTY.
     */
    private val _activeEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val activeEmptyStateFlow: StateFlow<EmptyState> = _activeEmptyStateFlow.asStateFlow()

    private val _completedEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val completedEmptyStateFlow: StateFlow<EmptyState> = _completedEmptyStateFlow.asStateFlow()

    private val goalsFlow: StateFlow<List<NotePlus>> = noteApi.getAllNotesFlow()
        .map { notes ->
            notes.filter { note ->
                if (note.note.type != NoteType.GOAL) {
                    return@filter false
                }

                // A flag that is null or false excludes the note under that emphasis.
                when (emphasis) {
                    null -> {
                        true
                    }

                    Emphasis.SPIRITUAL -> {
                        note.note.spiritual == true
                    }

                    Emphasis.SOCIAL -> {
                        note.note.social == true
                    }

                    Emphasis.PHYSICAL -> {
                        note.note.physical == true
                    }

                    Emphasis.INTELLECTUAL -> {
                        note.note.intellectual == true
                    }
                }
            }
        }.asStateFlow(emptyList(), viewModelScope)

    /**
     * False sorts before true, so dated goals come first by earliest date, then undated ones by
     * lowercased title; e.g. Mar 1, undated "b", Feb 1 gives Feb 1, Mar 1, "b".
     */
    val activeFlow: Flow<List<NotePlus>> = goalsFlow
        .map { goals ->
            goals.filter { it.note.completed == null }
                .sortedWith(
                    compareBy<NotePlus>(
                        { it.note.targetDate == null },
                        { it.note.targetDate },
                        { it.note.title?.lowercase(Locale.getDefault()) },
                    )
                )
        }.onEach { notes ->
            _activeEmptyStateFlow.value = if (notes.isEmpty()) EmptyState.GOAL_ACTIVE_LIST else EmptyState.NOT_EMPTY
        }

    /**
     * Dated goals still come first; within each group the shortest time since completion, i.e. the
     * most recently completed, leads, with now() read on each comparison.
     */
    val completedFlow: Flow<List<NotePlus>> = goalsFlow
        .map { goals ->
            goals.filter { it.note.completed != null }
                .sortedWith(compareBy<NotePlus>(
                    { it.note.targetDate == null },
                    { Duration.between(it.note.completed, LocalDateTime.now()) }
                )
            )
        }.onEach { notes ->
            _completedEmptyStateFlow.value =
                if (notes.isEmpty()) EmptyState.GOAL_COMPLETED_LIST else EmptyState.NOT_EMPTY
        }

}
