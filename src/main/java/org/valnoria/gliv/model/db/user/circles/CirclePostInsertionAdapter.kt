/*
 * Binds each field of a CirclePost to the six placeholders of an insert into the CirclePost table.
 * The ids and timestamp pass through the DAO's shared converters and become text, and the archived
 * flag is stored as 1 or 0.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class CirclePostInsertionAdapter(
  database: RoomDatabase,
  private val impl: CirclePostDao_Impl,
) : EntityInsertionAdapter<CirclePost>(database) {
  /**
   * OR ABORT makes a constraint conflict fail this statement and throw, leaving existing rows
   * untouched.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `CirclePost` (`postId`,`circleId`,`threadId`,`timestamp`,`postData`,`archived`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: CirclePost) {
    val _tmpUuid: String? = impl.__convertUuid.fromUuid(entity.postId)
    // A null from the converter is bound as SQL NULL rather than as text.
    if (_tmpUuid == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpUuid)
    }
    val _tmpUuid_1: String? = impl.__convertUuid.fromUuid(entity.circleId)
    if (_tmpUuid_1 == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpUuid_1)
    }
    // threadId may be null, so null here leaves the column NULL for a post without a thread.
    val _tmpUuid_2: String? = impl.__convertUuid.fromUuid(entity.threadId)
    if (_tmpUuid_2 == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpUuid_2)
    }
    val _tmpTimestamp: String? = impl.__convertDateTime.fromTimestamp(entity.timestamp)
    if (_tmpTimestamp == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpTimestamp)
    }
    statement.bindString(5, entity.postData)
    // SQLite has no boolean type, so true is written as 1 and false as 0.
    val _tmp: Int = if (entity.archived) 1 else 0
    statement.bindLong(6, _tmp.toLong())
  }
}
