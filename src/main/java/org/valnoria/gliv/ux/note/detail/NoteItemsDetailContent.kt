/*
 * Captures note items, a marker flag and a caption flag, then renders NoteItemsDetail with them
 * whenever invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.db.user.note.NoteItem

class NoteItemsDetailContent(
    private val noteItems: List<NoteItem>,
    private val marker: Boolean,
    private val showImageCaptions: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteItemsDetail(noteItems, marker, showImageCaptions)
    }
}
