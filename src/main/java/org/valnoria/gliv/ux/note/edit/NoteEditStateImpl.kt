package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * Screen state handed to the composables. Title and note id are mutable flows, so the UI can write
 * them directly. The other flows are read-only. Changes go through the callbacks.
 */
class NoteEditStateImpl(
    val canSaveFlow: StateFlow<Boolean>,
    val detailFlow: StateFlow<String?>,
    val discoverArticleFlow: StateFlow<NoteItem?>,
    val isBusyFlow: StateFlow<Boolean>,
    val isNew: Boolean,
    val noteIdFlow: MutableStateFlow<Uuid?>,
    val noteItemsFlow: StateFlow<List<NoteItem>>,
    val photosFlow: StateFlow<List<DevicePhoto>>,
    val titleFlow: MutableStateFlow<String>,

    val onCancel: ((() -> Unit)?) -> Unit,
    val onChangeDetail: (String) -> Unit,
    val onChangeTitle: (String) -> Unit,
    val onItemDelete: (NoteItem) -> Unit,
    val onRemoveReference: () -> Unit,
    val onSave: () -> Unit,
)
