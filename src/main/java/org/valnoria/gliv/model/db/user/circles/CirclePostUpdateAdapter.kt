/*
 * Rewrites every column of an existing CirclePost row, matched by postId, with the entity's
 * current values. The ids and timestamp are converted to text through the DAO's shared converters,
 * and archived is stored as 1 or 0. Because the same postId value fills the SET and WHERE
 * placeholders, this adapter cannot move a row to a different postId.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class CirclePostUpdateAdapter(
    database: RoomDatabase,
    private val impl: CirclePostDao_Impl
) : EntityDeletionOrUpdateAdapter<CirclePost>(database) {
    /**
     * OR ABORT makes a constraint conflict fail the statement and throw; placeholders 1 to 6 are
     * the new values and 7 selects the row.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `CirclePost` SET `postId` = ?,`circleId` = ?,`threadId` = ?,`timestamp` = ?,`postData` = ?,`archived` = ? WHERE `postId` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: CirclePost): Unit {
        val postId = impl.__convertUuid.fromUuid(entity.postId)
        if (postId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, postId)
        }
        val circleId = impl.__convertUuid.fromUuid(entity.circleId)
        if (circleId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, circleId)
        }
        val threadId = impl.__convertUuid.fromUuid(entity.threadId)
        // A post with no thread writes NULL into threadId, clearing any earlier value.
        if (threadId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, threadId)
        }
        val timestamp = entity.timestamp
        val timestampTmp = impl.__convertDateTime.fromTimestamp(timestamp)
        if (timestampTmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, timestampTmp)
        }
        statement.bindString(5, entity.postData)
        val archived = entity.archived
        // true is written as 1 and false as 0.
        statement.bindLong(6, (if (archived) 1 else 0).toLong())
        // Reuses the converted postId from placeholder 1, so the WHERE clause matches the very id
        // being written; a null id matches no row.
        if (postId == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, postId)
        }
    }
}
