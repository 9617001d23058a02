/*
 * Holds what a reflection edit screen observes and calls: the creation date-time and all-day flag
 * as StateFlows, a date-change callback, and note and photo editing.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditState
import org.valnoria.gliv.ux.note.edit.NoteEditStateImpl

/**
 * Every NoteEditState and PhotoState member forwards to the noteEditState and photoState instances
 * passed in, so callers reach both through this one object.
 */
class ReflectionEditState(
    val dateCreatedFlow: StateFlow<LocalDateTime>,
    val isAllDayFlow: StateFlow<Boolean>,
    val onChangeDate: (LocalDate) -> Unit,
    val noteEditState: NoteEditStateImpl,
    val photoState: PhotoStateImpl,
) : NoteEditState by noteEditState, PhotoState by photoState {
    val onChangeTime: (LocalTime) -> Unit = {}
}
