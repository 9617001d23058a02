/*
 * Groups an optional single note, a note list with start index, and a renditions string.
 */
package org.valnoria.gliv.ux.media.image.view

import org.valnoria.gliv.model.db.user.note.NoteItem

data class MediaItemViewExtras(
    val noteItem: NoteItem? = null,
    val noteItems: MediaImageViewRoute.NoteItems? = null,
    val renditions: String? = null,
)
