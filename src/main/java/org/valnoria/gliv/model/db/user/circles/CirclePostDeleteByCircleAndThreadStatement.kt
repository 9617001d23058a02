/*
 * Shared statement deleting the posts of one circle within one thread; bind circleId at index 1
 * and threadId at 2.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CirclePostDeleteByCircleAndThreadStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
        "delete from CirclePost where circleId = ? and threadId = ?"
}
