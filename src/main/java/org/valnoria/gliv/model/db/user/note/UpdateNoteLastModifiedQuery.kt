/*
 * Holds a reusable UPDATE that sets lastModified for one note: parameter 1 is the new value and
 * parameter 2 is the id.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateNoteLastModifiedQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "update Note set lastModified = ? where id = ?"
}
