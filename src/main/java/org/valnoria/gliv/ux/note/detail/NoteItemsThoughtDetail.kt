package org.valnoria.gliv.ux.note.detail

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ux.note.edit.ReminderItem

/**
 * The items of a thought (or reflection) below its text: its images as a group, then its references and
 * reminders. A click opens the item; with [openLinksExternal] a reference that is a web link opens outside the app.
 * Only the owner ([isMine]) may delete images from the grid.
 */
@Composable
fun NoteItemsThoughtDetail(
    noteItems: List<NoteItem>,
    isMine: Boolean,
    openLinksExternal: Boolean,
) {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val imageItems = remember(noteItems) { ArrayList(noteItems.filter { it.type == NoteItem.Type.IMAGE }) }
    val onImageClick = remember(navigator, imageItems) { NoteImageItemClick(navigator, imageItems) }
    val onItemClick: (NoteItem) -> Unit = remember(navigator, openLinksExternal) {
        { item ->
            val webLink = item.reference?.takeIf { openLinksExternal && item.type == NoteItem.Type.REFERENCE }
                ?.let { Uri.parse(it) }
                ?.takeIf { it.scheme == "http" || it.scheme == "https" }
            if (navigator != null && webLink != null) {
                navigator.intents.openUri(webLink)
            } else if (navigator != null) {
                NoteItemsThoughtDetailClickHandler(scope, navigator)(item)
            }
        }
    }

    NoteImageItems(imageItems, true, showDelete = isMine, onClick = onImageClick)
    for (item in noteItems) {
        when (item.type) {
            NoteItem.Type.REFERENCE -> NoteReferenceItem(item, false, onItemClick, null)
            NoteItem.Type.REMINDER -> ReminderItem(item, true, onClick = onItemClick)
            else -> {}
        }
    }
}
