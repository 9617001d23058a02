/*
 * Captures one note item, its modifier, the total image count, a caption flag and two click
 * callbacks, and renders NoteImage with all of them whenever it is invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.note.NoteItem

class NoteImageContent(
    private val item: NoteItem,
    private val modifier: Modifier,
    private val totalImageItemsCount: Int,
    private val showImageCaptions: Boolean,
    private val onEditClick: () -> Unit,
    private val doOnImageContentClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteImage(item, modifier, totalImageItemsCount, showImageCaptions, onEditClick, doOnImageContentClick)
    }
}
