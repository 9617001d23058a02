/*
 * Bundles the flows and callbacks the thought detail screen reads and calls; most values are
 * read-only StateFlows, while the change flag and the selected tag are mutable flows the screen
 * can write directly.
 */
package org.valnoria.gliv.ux.thought.detail

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag

/**
 * Compose may treat this holder as stable; changing values reach the UI through the flows rather
 * than through new field values.
 */
@Stable
data class ThoughtDetailState(
    val creationDateFlow: StateFlow<LocalDateTime>,
    val descriptionFlow: StateFlow<String>,
    val isAllDayFlow: StateFlow<Boolean>,
    val isChangedFlow: MutableStateFlow<Boolean>,
    val isDeletingFlow: StateFlow<Boolean>,
    val isMine: Boolean,
    val noteId: Uuid,
    val noteFlow: StateFlow<Note>,
    val noteItemsFlow: StateFlow<List<NoteItem>>,
    val selectedTagFlow: MutableStateFlow<Tag?>,
    val showDescriptionFlow: StateFlow<Boolean>,
    val titleFlow: StateFlow<String>,
    val onDelete: (onDeleted: () -> Unit) -> Unit,
    val onSavedStateHandle: (SavedStateHandle) -> Unit,
    val onShare: () -> Unit = {},
    val onStart: () -> Unit = {},
    val onStop: () -> Unit = {},
) {
    // Reads noteFlow's current value on each access, so it is a snapshot, not a subscription;
    // deleteWhenFinished relies on it to check the trashed flag.
    val note: Note get() = noteFlow.value
}
