/*
 * Holds a reusable statement removing the items of every Note flagged shared = 1; it binds no
 * arguments.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class NoteItemDeleteSharedStatement(database: RoomDatabase) : SharedSQLiteStatement(database)
    {
  public override fun createQuery(): String =
      "delete from NoteItem where noteId in (select id from Note where shared = 1)"
}
