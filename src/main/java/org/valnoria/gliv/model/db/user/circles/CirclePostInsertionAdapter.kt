package org.valnoria.gliv.model.db.user.circles

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Binds one CirclePost into a statement that inserts it or replaces the row that already holds its
 * key.
 */
class CirclePostInsertionAdapter(
    database: RoomDatabase,
    private val impl: CirclePostDao_Impl
) : EntityInsertionAdapter<CirclePost>(database) {
    /**
     * Placeholder order must match the bind indexes below: 1 postId through 6 archived.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CirclePost` (`postId`,`circleId`,`threadId`,`timestamp`,`postData`,`archived`) VALUES (?,?,?,?,?,?)"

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
        if (threadId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, threadId)
        }
        val timestamp = entity.timestamp
        // A null from the converter binds SQL NULL rather than failing here.
        val timestampTmp = impl.__convertDateTime.fromTimestamp(timestamp)
        if (timestampTmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, timestampTmp)
        }
        statement.bindString(5, entity.postData)
        val archived = entity.archived
        // SQLite has no boolean type, so archived is stored as 1 or 0.
        statement.bindLong(6, (if (archived) 1 else 0).toLong())
    }
}
