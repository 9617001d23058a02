package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.gliv.model.data.TagPlus

// Action buttons of a collection row, bound to the given tag.
internal fun collectionSectionListItemActions(
    onDeleteCollection: (TagPlus) -> Unit,
    tagPlus: TagPlus,
    onRenameCollection: (TagPlus) -> Unit,
): @Composable () -> Unit = {
    val onDelete = remember(onDeleteCollection, tagPlus) { { onDeleteCollection(tagPlus) } }
    val onRename = remember(onRenameCollection, tagPlus) { { onRenameCollection(tagPlus) } }
    CollectionItemActions(onDelete, onRename)
}
