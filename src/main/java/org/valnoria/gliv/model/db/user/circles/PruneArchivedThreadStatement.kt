/*
 * Holds the shared delete statement that removes archived posts of one thread in one circle,
 * taking circleId then threadId.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class PruneArchivedThreadStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
        val _query: String = "delete from CirclePost where circleId = ? and threadId = ? and archived <> 0"
        return _query
      }
}
