/*
 * Holds the shared delete statement that removes every post of one circle older than a timestamp,
 * with no threadId filter.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class PruneOlderRootStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
        val _query: String = "delete from CirclePost where circleId = ? and timestamp < ?"
        return _query
      }
}
