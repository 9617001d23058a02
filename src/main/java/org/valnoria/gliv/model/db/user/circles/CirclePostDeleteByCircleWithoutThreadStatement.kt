/*
 * Shared statement removing a circle's posts whose threadId is null, leaving threaded posts; bind
 * the circleId at index 1.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CirclePostDeleteByCircleWithoutThreadStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
        "delete from CirclePost where circleId = ? and threadId is null"
}
