/*
 * Shared delete query removing Event rows whose id equals its one bound parameter.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteEventStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "delete from Event where id = ?"
}
