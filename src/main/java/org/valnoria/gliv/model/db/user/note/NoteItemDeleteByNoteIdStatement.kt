/*
 * Holds a reusable statement deleting all NoteItem rows whose noteId equals the one bound
 * placeholder.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class NoteItemDeleteByNoteIdStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "delete from NoteItem where noteId = ?"
}
