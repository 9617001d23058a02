package org.valnoria.gliv.ux.thought.collection

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.TagPlus

/**
 * onTagMove gets the from and to indexes of one moved tag. onSave keeps the current order.
 */
data class CollectionEditState(
    val collectionsState: CollectionsState,
    val sortableNoteTagsFlow: StateFlow<List<TagPlus>>,
    val onSave: () -> Unit,
    val onTagDelete: (TagPlus) -> Unit,
    val onTagMove: (Int, Int) -> Unit,
    val onTagRename: (TagPlus) -> Unit,
)
