package org.valnoria.gliv.ux.goal.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditStateImpl

/**
 * Steps are the only mutable flow here, so callers may edit the step list directly; photo
 * behaviour is delegated to photoState.
 */
class GoalEditState(
    val areaOfGrowthFlow: StateFlow<Pair<LifeAreaWithIndex, Pair<Triple<Boolean, Boolean, Boolean>, Boolean>>>,
    val completionsFlow: StateFlow<Map<Uuid, List<Completion>>>,
    val remindersFlow: StateFlow<List<Reminder>>,
    val showAlertAreaOfGrowthFlow: StateFlow<Boolean>,
    val stepsFlow: MutableStateFlow<List<Step>>,
    val targetFlow: StateFlow<Goal?>,
    val onChangeAreaOfGrowth: (A: Boolean, B: Boolean, C: Boolean, D: Boolean) -> Unit,
    val onChangeTarget: (text: String, day: DayOfMonth?, month: MonthOfYear?, year: Year?) -> Unit,
    val onDialogOkayClick: () -> Unit,
    val setShowAlertAreaOfGrowth: (value: Boolean) -> Unit,
    val onStepDelete: (index: Int) -> Unit,
    val noteEditState: NoteEditStateImpl,
    val photoState: PhotoStateImpl,
) : PhotoState by photoState
