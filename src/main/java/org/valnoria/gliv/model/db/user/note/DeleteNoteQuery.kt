/*
 * Holds a reusable parameterized DELETE that removes the Note row whose id matches parameter 1.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteNoteQuery(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "delete from Note where id = ?"
}
