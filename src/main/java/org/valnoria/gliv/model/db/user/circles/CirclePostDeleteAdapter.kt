/*
 * Deletes a single CirclePost row chosen by its postId, turning the id into text through the DAO's
 * shared Uuid converter before binding it.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class CirclePostDeleteAdapter(
    database: RoomDatabase,
    private val impl: CirclePostDao_Impl
) : EntityDeletionOrUpdateAdapter<CirclePost>(database) {
    public override fun createQuery(): String = "DELETE FROM `CirclePost` WHERE `postId` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: CirclePost): Unit {
        val postId = impl.__convertUuid.fromUuid(entity.postId)
        // A null conversion binds SQL NULL, and since `postId = NULL` is never true, no row is
        // deleted.
        if (postId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, postId)
        }
    }
}
