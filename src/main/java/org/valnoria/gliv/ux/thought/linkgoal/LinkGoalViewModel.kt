/*
 * Lets the user pick a goal to link to a thought and hands the result back through a
 * SavedStateHandle. The route in argsFlow is combined with the base class's active and completed
 * goal lists to find the goal already linked, and a click on this screen overrides it. On save,
 * the view model writes JSON-encoded NoteItem records for removing the old link and adding the new
 * one, then pops back. argsFlow and resultSavedStateHandle must be set before save, since onSave
 * reads both.
 */
package org.valnoria.gliv.ux.thought.linkgoal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.json.Json
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ux.goal.list.GoalItem
import org.valnoria.gliv.ux.goal.list.common.BaseGoalListViewModel
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class LinkGoalViewModel @Inject constructor(
    analytics: Analytics,
    repo: NoteRepo,
) : BaseGoalListViewModel(analytics, repo, "Link Goal") {

    /**
     * When this is null, onSave writes no result and only pops back.
     */
    var resultSavedStateHandle: SavedStateHandle? = null

    /**
     * onSave reads thoughtId and the previous ids from whatever route is current here, so the real
     * route must be assigned before saving.
     */
    val argsFlow: MutableStateFlow<LinkGoalRoute> = MutableStateFlow(LinkGoalRoute(MISSING_UUID, null, null))

    init {
        emphasisFlow.value = null
    }

    // Goal already linked to the thought: searched in the active goals first, then in the completed ones
    private val previousSelectedGoalFlow: StateFlow<GoalItem?> =
        combine(
            argsFlow,
            activeFlow,
            completedFlow,
        ) { args, activeGoals, completedGoals ->
            args.previousGoalId?.let { prevId ->
                activeGoals.find { it.note.id == prevId } ?: completedGoals.find { it.note.id == prevId }
            }
        }.stateInDefault(viewModelScope, null)

    /**
     * Stays null until a goal is clicked, so the earlier link shows as selected until then.
     */
    private val currentSelectedGoalFlow: MutableStateFlow<GoalItem?> = MutableStateFlow(null)

    /**
     * With goal A linked before and goal B clicked, this gives B. With no click it gives A. With
     * neither it gives null, and onSave's checkNotNull then throws.
     */
    private val selectedGoalFlow: StateFlow<GoalItem?> =
        combine(
            previousSelectedGoalFlow,
            currentSelectedGoalFlow,
        ) { prev, current ->
            current ?: prev
        }.stateInDefault(viewModelScope, null)

    private val showDialogCancelFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Declared after every flow it references, because properties initialize in order and a flow
     * declared below would still be null here.
     */
    val uiState = LinkGoalState(
        activeEmptyStateFlow = activeEmptyStateFlow,
        activeGoalsFlow = activeFlow,
        completedEmptyStateFlow = completedEmptyStateFlow,
        completedGoalsFlow = completedFlow,
        selectedGoalFlow = selectedGoalFlow,
        onCancel = ::onCancel,
        onClick = ::onGoalClick,
        onDismissDialogCancel = ::onDismissDialogCancel,
        onSave = ::onSave,
    )

    private fun onCancel() {
        popBackStack()
    }

    private fun onGoalClick(goalItem: GoalItem) {
        currentSelectedGoalFlow.value = goalItem
    }

    private fun onDismissDialogCancel() {
        showDialogCancelFlow.value = false
    }

    private fun onSave() {
        // A delete record is only produced when the earlier goal was found in either list. If the
        // user keeps that same goal, both a delete and an add for it are written.
        previousSelectedGoalFlow.value
            ?.let { previousGoal ->
                resultSavedStateHandle?.let { handle ->
                    val noteItemDelete = NoteItem(
                        title = previousGoal.note.title.preferNull(),
                        id = argsFlow.value.previousNoteItemId ?: MISSING_UUID,
                        noteId = argsFlow.value.thoughtId,
                        type = NoteItem.Type.REFERENCE,
                        refType = NoteItem.RefType.GOAL,
                        reference = previousGoal.note.id.uuid,
                    )
                    handle["noteItemDelete"] = Json.encodeToString(NoteItem.serializer(), noteItemDelete)
                }
            }

        resultSavedStateHandle?.let {
            // The goal shown as selected counts here: one clicked on this screen, else the earlier link.
            val selectedGoal = checkNotNull(selectedGoalFlow.value) { "Goal not selected" }

            // No id is passed, so the added item takes NoteItem's default id.
            val noteItemAdd = NoteItem(
                title = selectedGoal.note.title.preferNull(),
                noteId = argsFlow.value.thoughtId,
                type = NoteItem.Type.REFERENCE,
                refType = NoteItem.RefType.GOAL,
                reference = selectedGoal.note.id.uuid,
            )
            it["noteItemAdd"] = Json.encodeToString(NoteItem.serializer(), noteItemAdd)
            // The analytics event is posted only when a result was actually written.
            analytics.postEvent("Link Thought to Goal")
        }

        // Runs whether or not a result handle was set.
        popBackStack()
    }
}
