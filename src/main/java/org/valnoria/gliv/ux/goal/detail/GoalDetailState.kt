package org.valnoria.gliv.ux.goal.detail

import androidx.compose.ui.text.AnnotatedString

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate

import org.valnoria.gliv.model.data.AreaOfGrowth
import org.valnoria.gliv.model.data.GoalStep
import org.valnoria.gliv.model.data.NoteItem
import org.valnoria.gliv.model.data.Reflection

/**
 * Holds the flows and callbacks the goal detail screen reads; many are nullable so the type can be
 * built without them. isCompletingFlow is only a constructor parameter, so the state never exposes
 * it and callers cannot observe it through this type.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
class GoalDetailState(
    val areaOfGrowthFlow: StateFlow<List<AreaOfGrowth>?>?,
    val completedFlow: StateFlow<Boolean?>?,
    val descriptionFlow: MutableStateFlow<String?>,
    // Accepted but not kept by the state
    isCompletingFlow: MutableStateFlow<Boolean>?,
    val isDeletingFlow: MutableStateFlow<Boolean>,
    val isMine: Boolean,
    val isSummary: Boolean,
    val noteId: String,
    val noteItemsFlow: StateFlow<List<NoteItem>>,
    val reflectionsFlow: StateFlow<List<Reflection>?>?,
    val showDateErrorFlow: StateFlow<Boolean?>,
    val showDescriptionFlow: StateFlow<Boolean>,
    val showStepCompleteDialogFlow: MutableStateFlow<Boolean>?,
    val stepsFlow: StateFlow<List<GoalStep>?>?,
    val targetFlow: StateFlow<LocalDate?>,
    val titleFlow: StateFlow<AnnotatedString?>,
    val onDelete: () -> Unit,
    val onDismissStepComplete: (() -> Unit)?,
    val onReflect: ((String?) -> Unit)?,
    val onReflectionDelete: ((Reflection) -> Unit)?,
    val onShare: (() -> Unit)?,
    val onStart: ((String?) -> Unit)?,
    val onStop: ((String?) -> Unit)?,
    val onToggleGoalComplete: (() -> Unit)?,
    val onToggleStepComplete: ((GoalStep, Boolean) -> Unit)?,
)
