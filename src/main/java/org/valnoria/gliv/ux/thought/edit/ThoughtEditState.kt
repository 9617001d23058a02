/*
 * Bundles the thought editor's state by delegating note-editing and photo behaviour to supplied
 * implementations, and adds date, all-day and start-with-photo flows.
 */
package org.valnoria.gliv.ux.thought.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditState
import org.valnoria.gliv.ux.note.edit.NoteEditStateImpl

/**
 * startWithPhotoFlow is mutable so holders can change it, while dateCreatedFlow and isAllDayFlow
 * are read-only. Changes to the date go through onChangeDate.
 */
class ThoughtEditState(
    val dateCreatedFlow: StateFlow<LocalDateTime>,
    val isAllDayFlow: StateFlow<Boolean>,
    val startWithPhotoFlow: MutableStateFlow<Boolean>,
    val onChangeDate: (LocalDate) -> Unit,
    onChangeTime: (LocalTime) -> Unit,
    noteEditState: NoteEditStateImpl,
    photoState: PhotoStateImpl,
) : NoteEditState by noteEditState, PhotoState by photoState
