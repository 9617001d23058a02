package org.valnoria.gliv.ux.goal.detail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ux.thought.main.ThoughtItem

/**
 * Holds the flows and callbacks the goal detail screen reads: the goal's areas of growth (as
 * emphases), its step notes and its reflections (as thought items). isCompletingFlow is only a
 * constructor parameter, so the state never exposes it and callers cannot observe it through this
 * type.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
class GoalDetailState(
    val areaOfGrowthFlow: StateFlow<List<Emphasis>>,
    val completedFlow: StateFlow<LocalDateTime?>,
    val descriptionFlow: StateFlow<String>,
    // Accepted but not kept by the state
    isCompletingFlow: MutableStateFlow<Boolean>?,
    val isDeletingFlow: StateFlow<Boolean>,
    val isMine: Boolean,
    val isSummary: Boolean,
    val noteId: Uuid,
    val noteItemsFlow: StateFlow<List<NoteItem>>,
    val reflectionsFlow: StateFlow<List<ThoughtItem>>,
    val showDateErrorFlow: StateFlow<Boolean>,
    val showDescriptionFlow: StateFlow<Boolean>,
    val showStepCompleteDialogFlow: StateFlow<Boolean>,
    val stepsFlow: StateFlow<List<NotePlus>>,
    val targetFlow: StateFlow<LocalDate>,
    val titleFlow: StateFlow<String>,
    val onDelete: (() -> Unit) -> Unit,
    val onDismissStepComplete: () -> Unit,
    val onReflect: () -> Unit,
    val onReflectionDelete: (Uuid) -> Unit,
    val onShare: () -> Unit,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val onToggleGoalComplete: () -> Unit,
    val onToggleStepComplete: (NotePlus, Boolean) -> Unit,
)
