package org.valnoria.gliv.ux.thought.collection

import kotlinx.coroutines.flow.StateFlow

/**
 * onTagMove gets the whole reordered tag list, not a single index. onSave and onTagRename return a
 * Boolean result to the caller.
 */
data class CollectionEditState(
    val collectionsState: CollectionsState,
    val sortableNoteTagsFlow: StateFlow<List<NoteTag>>,
    val onSave: (List<NoteTag>) -> Boolean,
    val onTagDelete: (String) -> Unit,
    val onTagMove: (List<NoteTag>) -> Unit,
    val onTagRename: (String, String) -> Boolean,
)
