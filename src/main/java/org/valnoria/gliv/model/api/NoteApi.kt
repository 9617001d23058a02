package org.valnoria.gliv.model.api

import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem

interface NoteApi {

    /**
     * By default saving marks the note unread; null itemIds leaves item scoping unset.
     */
    suspend fun noteSet(note: Note, markAsUnread: Boolean = true, itemIds: List<String>? = null)

    suspend fun noteItemSet(noteItem: NoteItem, markAsUnread: Boolean = true, itemIds: List<String>? = null)

}
