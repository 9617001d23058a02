/*
 * Holds a reusable parameterless DELETE that removes every Note row whose shared column is stored
 * as 1.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteSharedNotesQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "delete from Note where shared = 1"
}
