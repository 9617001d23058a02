/*
 * Saves a dismissal, then touches the given note through the note DAO.
 */
package org.valnoria.gliv.model.repo

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.note.Dismissal

internal suspend fun dismissNoteItemWork(database: UserDatabase, dismissal: Dismissal, noteId: Uuid) {
    database.dismissalDao.save(dismissal)
    database.noteDao.touchNote(noteId)
}
