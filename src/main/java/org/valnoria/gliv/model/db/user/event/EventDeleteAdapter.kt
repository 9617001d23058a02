/*
 * Room deletion adapter for Event: the delete query takes one parameter, and bind fills it with
 * the entity's converted id.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

public class EventDeleteAdapter(
  database: RoomDatabase,
  private val impl: EventDao_Impl,
) : EntityDeletionOrUpdateAdapter<Event>(database) {
  public override fun createQuery(): String = "DELETE FROM `Event` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: Event) {
    val uuidConversionResult = with(impl.__convertUuid) {
      entity.id?.fromUuid()
    }
    // A null id binds NULL, and id = NULL never matches in SQL, so such an entity deletes nothing.
    if (uuidConversionResult == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, uuidConversionResult)
    }
  }
}
