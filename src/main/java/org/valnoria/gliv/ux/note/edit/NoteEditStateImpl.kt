/*
 * Holds the note editor's observable state and action callbacks as one value that screens can pass
 * around and delegate to. The streams are read-only StateFlows except noteIdFlow and titleFlow.
 * Those two are mutable, so holders can write them directly rather than through a callback.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem

class NoteEditStateImpl(
    override val canSaveFlow: StateFlow<Boolean>,
    override val detailFlow: StateFlow<String?>,
    override val discoverArticleFlow: StateFlow<NoteItem?>,
    override val isBusyFlow: StateFlow<Boolean>,
    override val isNew: Boolean,
    override val noteIdFlow: MutableStateFlow<Uuid?>,
    override val noteItemsFlow: StateFlow<List<NoteItem>>,
    override val photosFlow: StateFlow<List<NoteItem>>,
    override val titleFlow: MutableStateFlow<String>,

    override val onCancel: ((() -> Unit)?) -> Unit,
    override val onChangeDetail: (String) -> Unit,
    override val onChangeTitle: (String) -> Unit,
    override val onItemDelete: (NoteItem) -> Unit,
    override val onRemoveReference: () -> Unit,
    override val onSave: () -> Unit,
) : NoteEditState

/**
 * The note-editing members that edit states (thought, step, ...) take over by delegation from a
 * [NoteEditStateImpl].
 */
interface NoteEditState {
    val canSaveFlow: StateFlow<Boolean>
    val detailFlow: StateFlow<String?>
    val discoverArticleFlow: StateFlow<NoteItem?>
    val isBusyFlow: StateFlow<Boolean>
    val isNew: Boolean
    val noteIdFlow: MutableStateFlow<Uuid?>
    val noteItemsFlow: StateFlow<List<NoteItem>>
    val photosFlow: StateFlow<List<NoteItem>>
    val titleFlow: MutableStateFlow<String>

    /**
     * Takes an optional lambda and passes it through to the view model's cancel handler; null is
     * allowed.
     */
    val onCancel: ((() -> Unit)?) -> Unit
    val onChangeDetail: (String) -> Unit
    val onChangeTitle: (String) -> Unit
    val onItemDelete: (NoteItem) -> Unit
    val onRemoveReference: () -> Unit
    val onSave: () -> Unit
}
