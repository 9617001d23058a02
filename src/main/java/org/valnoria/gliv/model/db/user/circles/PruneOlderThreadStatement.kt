/*
 * Holds the shared delete statement that removes posts of one thread in one circle older than a
 * timestamp, archived or not.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class PruneOlderThreadStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String {
        val _query: String = "delete from CirclePost where circleId = ? and threadId = ? and timestamp < ?"
        return _query
      }
}
