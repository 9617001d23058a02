/*
 * Deletes one note item and the rows that depend on it. An image item also loses its file, and a
 * circles item is archived through the repo. The item's completions and dismissals are then
 * removed, and its note's timestamp is touched.
 */
package org.valnoria.gliv.model.repository

import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.now

internal suspend fun UserDatabase.noteItemDeleteTransaction(repo: NoteRepo, item: NoteItem) {
    noteItemDao().delete(item)
    when (item.type) {
        // When imageFile returns null, no file is deleted.
        NoteItem.Type.IMAGE -> repo.photoUtil.imageFile(item)?.delete()
        NoteItem.Type.CIRCLES -> repo.circleSharePostsArchive(item)
        else -> {}
    }
    completionDao().deleteByNoteItem(item.id)
    dismissalDao().deleteByItemId(item.id)
    noteDao().touchNote(LocalDateTime.now(), item.noteId)
}
