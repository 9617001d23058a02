/*
 * Shared reusable statement that removes every row from the CirclePost table, with no parameters
 * to bind.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CirclePostDeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "delete from CirclePost"
}
