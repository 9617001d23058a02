package org.valnoria.gliv.ux.goal.step.edit

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditState
import org.valnoria.gliv.ux.note.edit.NoteEditStateImpl

/**
 * Note-edit and photo members are delegated to the passed implementations; the star-projected
 * flows yield only Any? values.
 */
class StepEditState(
    val completionsFlow: StateFlow<*>,
    val remindersFlow: StateFlow<*>,
    val targetFlow: StateFlow<*>,
    val onChangeTarget: ((Any?) -> Unit)?,
    noteEditState: NoteEditStateImpl,
    photoState: PhotoStateImpl,
): NoteEditState by noteEditState, PhotoState by photoState
