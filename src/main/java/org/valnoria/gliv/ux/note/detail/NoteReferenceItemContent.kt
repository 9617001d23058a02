/*
 * Stores a note item, a compact flag and the click and clear-reference callbacks, rendering
 * NoteReferenceItem with them when invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.db.user.note.NoteItem

class NoteReferenceItemContent(
    private val item: NoteItem,
    private val compactView: Boolean,
    private val onClick: (NoteItem) -> Unit,
    private val onClearReferenceClick: (NoteItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteReferenceItem(item, compactView, onClick, onClearReferenceClick)
    }
}
