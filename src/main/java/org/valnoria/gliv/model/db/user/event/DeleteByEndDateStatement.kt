/*
 * Delete query for events that end before the bound time, events with no end that start before it,
 * and every trashed event.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteByEndDateStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "delete from Event where endDateTime < ? or (endDateTime is null and startDateTime < ?) or trashed = 1"
}
