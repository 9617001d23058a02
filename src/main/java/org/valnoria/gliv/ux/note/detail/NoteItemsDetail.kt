package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ux.note.edit.ReminderItem

/**
 * The items of a note below its text: its images as a group (full width unless [isFullWidth] is false), then its
 * references and reminders. A click opens the item. Only the owner ([canEdit]) may delete images from the grid.
 */
@Composable
fun NoteItemsDetail(
    noteItems: List<NoteItem>,
    canEdit: Boolean,
    isFullWidth: Boolean = true,
) {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val imageItems = remember(noteItems) { ArrayList(noteItems.filter { it.type == NoteItem.Type.IMAGE }) }
    val onImageClick = remember(navigator, imageItems) { NoteImageItemClick(navigator, imageItems) }
    val onItemClick: (NoteItem) -> Unit = remember(scope, navigator) {
        { item -> navigator?.let { NoteItemsDetailClickHandler(scope, it)(item) } }
    }
    NoteImageItems(imageItems, isFullWidth, showDelete = canEdit, onClick = onImageClick)
    for (item in noteItems) {
        when (item.type) {
            NoteItem.Type.REFERENCE -> NoteReferenceItem(item, false, onItemClick, null)
            NoteItem.Type.REMINDER -> ReminderItem(item, true, onClick = onItemClick)
            else -> {}
        }
    }
}
