/*
 * Bundles what the note detail view reads: title, description and items as StateFlows, plus action
 * callbacks. onShare and onStart may be null, and onDelete takes a callback of its own.
 */
package org.valnoria.gliv.ux.goal.reflection.detail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem

class ReflectionDetailState(
    val descriptionFlow: StateFlow<String>,
    val isDeletingFlow: StateFlow<Boolean>,
    val isMine: Boolean,
    val noteId: Uuid,
    val noteItemsFlow: StateFlow<List<NoteItem>>,
    val showDescriptionFlow: StateFlow<Boolean>,
    val titleFlow: StateFlow<String>,
    val onDelete: (() -> Unit) -> Unit,
    val onShare: (() -> Unit)?,
    val onStart: (() -> Unit)?,
)
