/*
 * Saves a tag with a new sort value, then passes every stored tag to the note service.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.model.webservice.firebase.NoteService

class TagReorderAction(
    private val tag: Tag,
    private val to: Int,
    private val noteService: NoteService,
) {
    suspend fun invoke(database: UserDatabase) {
        val tagDao = database.tagDao()
        tagDao.save(tag.copy(sort = to))
        // Reading after the save makes the merged list carry the new sort value.
        val tags = database.tagDao().findAll()
        noteService.tagsMerge(tags)
    }
}
