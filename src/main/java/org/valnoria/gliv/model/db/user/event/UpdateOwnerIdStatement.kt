/*
 * Reassigns every event whose ownerId equals the second parameter to the owner id in the first.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class UpdateOwnerIdStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "update Event set ownerId = ? where ownerId = ?"
}
