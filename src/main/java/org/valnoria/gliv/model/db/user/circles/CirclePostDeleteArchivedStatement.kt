/*
 * Shared statement deleting archived posts in all circles, treating any nonzero archived value as
 * archived.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class CirclePostDeleteArchivedStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "delete from CirclePost where archived != 0"
}
