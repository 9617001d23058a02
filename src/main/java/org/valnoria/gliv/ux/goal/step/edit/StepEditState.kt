package org.valnoria.gliv.ux.goal.step.edit

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.photo.PhotoState
import org.valnoria.gliv.ui.photo.PhotoStateImpl
import org.valnoria.gliv.ux.note.edit.NoteEditState
import org.valnoria.gliv.ux.note.edit.NoteEditStateImpl

/**
 * Note-edit and photo members are delegated to the passed implementations; the photo state is also
 * kept for its busy flag.
 */
class StepEditState(
    val completionsFlow: StateFlow<Map<Uuid, List<Completion>>>,
    val remindersFlow: StateFlow<List<NoteItem>>,
    val targetFlow: StateFlow<LocalDate>,
    val onChangeTarget: (LocalDate) -> Unit,
    noteEditState: NoteEditStateImpl,
    val photoState: PhotoStateImpl,
): NoteEditState by noteEditState, PhotoState by photoState
