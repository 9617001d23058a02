/*
 * Captures image items, layout flags and an item click callback, rendering NoteImageItems with
 * them when invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * The modifier is typed Modifier.Companion, so only the bare Modifier fits.
 */
class NoteImageItemsContent(
    private val imageItems: List<NoteItem>,
    private val isFullWidth: Boolean,
    private val modifier: Modifier.Companion,
    private val showDelete: Boolean,
    private val onImageItemClick: (NoteItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteImageItems(imageItems, isFullWidth, modifier, showDelete, onImageItemClick)
    }
}
