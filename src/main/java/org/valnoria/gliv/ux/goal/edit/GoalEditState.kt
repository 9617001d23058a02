package org.valnoria.gliv.ux.goal.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditState
import org.valnoria.gliv.ux.note.edit.NoteEditStateImpl

/**
 * Steps are the only mutable flow here, so callers may edit the step list directly; note-edit and
 * photo behaviour are delegated to noteEditState and photoState.
 */
class GoalEditState(
    val areaOfGrowthFlow: StateFlow<List<Emphasis>>,
    val completionsFlow: StateFlow<Map<Uuid, List<Completion>>>,
    val remindersFlow: StateFlow<List<NoteItem>>,
    val showAlertAreaOfGrowthFlow: StateFlow<Boolean>,
    val stepsFlow: MutableStateFlow<List<StepReflectionNote>>,
    val targetFlow: StateFlow<LocalDate>,
    val onChangeAreaOfGrowth: (spiritual: Boolean, social: Boolean, physical: Boolean, intellectual: Boolean) -> Unit,
    val onChangeTarget: (LocalDate) -> Unit,
    val onDialogOkayClick: () -> Unit,
    val setShowAlertAreaOfGrowth: (value: Boolean) -> Unit,
    val onStepDelete: (StepReflectionNote) -> Unit,
    val noteEditState: NoteEditStateImpl,
    val photoState: PhotoStateImpl,
) : NoteEditState by noteEditState, PhotoState by photoState
