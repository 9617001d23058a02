/*
 * Pairs an entry type with an optional note item.
 */
package org.valnoria.gliv.ux.note.entry

import org.valnoria.gliv.model.data.ext.progress
import org.valnoria.gliv.model.db.note.NoteItem

data class UceItem(
    val type: UceType,
    var noteItem: NoteItem? = null,
    var changed: Boolean = false
) {
    /**
     * Cached on first read, so later changes to noteItem won't update it.
     */
    val progress: Float by lazy { noteItem?.progress() ?: 0f }
}
