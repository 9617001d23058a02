/*
 * Holds a reusable statement deleting every NoteItem of one note having a given type.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class NoteItemDeleteByNoteIdAndTypeStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "delete from NoteItem where noteId = ? and type = ?"
}
