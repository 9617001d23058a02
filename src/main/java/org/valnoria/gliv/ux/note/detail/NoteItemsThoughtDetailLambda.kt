/*
 * Wraps NoteItemsThoughtDetail in a no-argument composable lambda and passes the items and the
 * edit and delete flags through.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.db.user.note.NoteItem

private fun NoteItemsThoughtDetailLambda(
    items: List<NoteItem>,
    canEdit: Boolean,
    canDelete: Boolean
): @Composable () -> Unit = {
    NoteItemsThoughtDetail(items, canEdit, canDelete)
}
