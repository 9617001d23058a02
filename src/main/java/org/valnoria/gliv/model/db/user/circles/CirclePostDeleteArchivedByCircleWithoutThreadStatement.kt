/*
 * Shared statement deleting archived posts of one circle that have no thread; the single parameter
 * is the circleId.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CirclePostDeleteArchivedByCircleWithoutThreadStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
        "delete from CirclePost where circleId = ? and threadId is null and archived <> 0"
}
